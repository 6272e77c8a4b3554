/*
 * Shows a dialog listing the most recent trackers and lets the user pick one or move on to
 * tracking. onCreateView inflates the binding, asks the view model to refresh, and observes its
 * live list. Each delivery goes through showTrackers, which fills the RecyclerView, or shows
 * headerLayout when the list is empty. Picking a row hands that tracker to the view model's
 * broadcast call and closes the dialog. The footer button navigates using the action from
 * LocationNavigation.
 */
package ir.fennevel.android.ui.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.map.TrackerListAdapter
import ir.fennevel.android.databinding.ProfileHeaderBinding
import app.model.Tracker
import app.res.DimenIds
import app.res.ViewIds
import app.util.AnalyticsReporter
import app.util.AppUtils
import app.viewmodel.TrackListViewModel

class DialogLastTracking : HiltLastTrackingDialogFragment() {
    private var _binding : ProfileHeaderBinding? = null
    /**
     * Usable only from onCreateView on, after _binding is set; reading it earlier throws.
     */
    private val binding get() = _binding!!
    private val viewModel: TrackListViewModel by viewModels()

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onNavigateClick(view: View) {
        // Navigates only while this dialog is still the current destination, so a repeated tap
        // after it has been left does not fire the action again.
        if (isCurrentDestination(ViewIds.lastTrackingDialog)) {
            findNavController().navigate(LocationNavigation.trackingAction)
        }
    }

    private fun setupClickListeners() {
        binding.rightIcon.setOnClickListener(this::onCloseClick)
        binding.footer.primaryButton.setOnClickListener(this::onNavigateClick)
    }

    private fun observeTrackers() {
        viewModel.refreshLastTracks()
        viewModel.lastTracksListLiveData.observe(viewLifecycleOwner) { trackers: List<Tracker> ->
            showTrackers(
                trackers
            )
        }
    }

    private fun showTrackers(items: List<Tracker>) {
        val context = requireContext()
        // Each delivery builds a new adapter; a row click sends the chosen tracker through the
        // view model, then dismisses this dialog.
        val adapter = TrackerListAdapter(context) { item: Tracker ->
            viewModel.run {
                sendTrackUpdateBroadcast(item, requireContext())
                dismiss()
            }
        }

        adapter.lastTrackers = items.toMutableList()
        if (items.isNotEmpty()) {
            if (AppUtils.isPremium()) {
                binding.footer.container.visibility = View.GONE
            } else { // Otherwise show at most the first two items
                // Non-premium users see at most two rows plus the footer. With five trackers, rows
                // one and two show and the footer appears; with two or fewer, all rows show and
                // the footer keeps its layout visibility.
                if (items.size > 2) {
                    adapter.lastTrackers = items.subList(0, 2).toMutableList()
                    binding.footer.container.visibility = View.VISIBLE
                }
            }

            binding.headerLayout.visibility = View.GONE
            binding.itemList.layoutManager = LinearLayoutManager(this.context)
            // One divider, however often the list is delivered
            if (binding.itemList.itemDecorationCount == 0) binding.itemList.addItemDecoration(
                DividerItemDecoration(
                    binding.itemList.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            binding.itemList.adapter = adapter
        } else {
            binding.headerLayout.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built.
        setStyle(STYLE_NO_TITLE, DimenIds.dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ProfileHeaderBinding.inflate(inflater, container, false)
        observeTrackers()
        setupClickListeners()
        // log the screen view
        AnalyticsReporter.logScreenView(
            "show last location dialog",
            "DialogLastTracking"
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // animations
        dialog!!.window?.attributes?.windowAnimations = DimenIds.dialogAnimation
    }
}
