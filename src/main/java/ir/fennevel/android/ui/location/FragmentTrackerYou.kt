/*
 * Shows, in a dialog-styled fragment, the list of those tracking the user, read from a view model
 * flow. onCreateView inflates the binding and starts collecting. Each emission reaches
 * showTrackers, which either builds a fresh reversed list with a save action per row or shows
 * emptyLayout. Tapping a row saves it through the view model and confirms with a toast.
 */
package ir.fennevel.android.ui.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.map.TrackerYouDmAdapter
import ir.fennevel.android.databinding.TrackerYouBinding
import kotlinx.coroutines.launch
import app.model.TrackerYou
import app.res.DimenIds
import app.res.StringIds
import app.util.AnalyticsReporter
import app.util.AppUtils
import app.viewmodel.TrackerYouViewModel

class FragmentTrackerYou : HiltTrackerYouFragment() {
    private var _binding: TrackerYouBinding? = null
    /**
     * Reading this before onCreateView sets _binding throws.
     */
    private val binding get() = _binding!!
    private val viewModel: TrackerYouViewModel by viewModels()

    private fun observeTrackers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission rebuilds the adapter. Collection follows the view lifecycle, so a
            // view made again has one collector.
            viewModel.getTrackerYouFlow().collect(this@FragmentTrackerYou::showTrackers)
        }
    }

    private fun showTrackers(items: List<TrackerYou>) {
        if (items.isNotEmpty()) {
            binding.emptyLayout.visibility = View.GONE
            val layoutManager = LinearLayoutManager(context)
            // Together these put the first item at the bottom, with the rows anchored there: for
            // A, B, C the screen shows C, B, A from top to bottom.
            layoutManager.reverseLayout = true
            layoutManager.stackFromEnd = true

            // The adapter gets a mutable copy of the emission, so it never shares the emitted
            // list.
            val adapter = TrackerYouDmAdapter(requireContext(), items.toMutableList()) { item: TrackerYou ->
                viewModel.saveTrackerYou(item)
                AppUtils.showToast(getString(StringIds.savedMessage), requireContext())
            }

            binding.itemList.layoutManager = layoutManager
            binding.itemList.adapter = adapter
        } else {
            // An empty emission shows emptyLayout and drops the rows of an earlier emission.
            binding.emptyLayout.visibility = View.VISIBLE
            binding.itemList.adapter = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, DimenIds.dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate layout
        _binding = TrackerYouBinding.inflate(inflater)

        observeTrackers()

        // log the screen view
        AnalyticsReporter.logScreenView(
            "who track you ",
            "FragmentTrackerYou"
        )

        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // animations
        dialog!!.window?.attributes?.windowAnimations = DimenIds.dialogAnimation
    }
}
