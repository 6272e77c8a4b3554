/*
 * Builds the home view, puts the map into its container, and wires three buttons to the track
 * dialog, the last-tracks dialog and the drawer. The plans screen is reached from two places: when
 * the map reports it is ready, and when the track dialog completes. HomeViewModel carries the
 * network work, which is the update check, the track event and the SMS send for a tracked phone;
 * its trustUsersResult feeds the update dialog.
 */
package ir.fennevel.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ir.fennevel.android.databinding.CheckoutOptionsBinding
import app.map.MapFragment
import app.res.ViewIds
import app.ui.dialog.UpdateDialog
import app.util.AnalyticsReporter
import app.viewmodel.HomeViewModel
import ir.fennevel.android.ui.location.DialogGetLocation

/**
 * The home screen: the map, the update and premium check, and the way into every screen (track a
 * phone, the last tracks, the drawer with the rest).
 */
class MainFragment : BaseHiltNavFragment() {
    private var binding: CheckoutOptionsBinding? = null
    private val viewModel: HomeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckoutOptionsBinding.inflate(inflater)
        // Runs only on first creation, because after a restore the child manager brings back its
        // own map fragment and replacing it again would build a second one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(ViewIds.options_container, MapFragment().apply { setOnReadyCallback { openPlans() } })
                .commit()
        }
        binding!!.firstButton.setOnClickListener { openTrackDialog() }
        binding!!.secondButton.setOnClickListener { findNavController().navigate(ViewIds.lastTrackingDialog) }
        binding!!.thirdButton.setOnClickListener { findNavController().navigate(ViewIds.fragmentDrawer) }
        AnalyticsReporter.logScreenView("Home", "MainFragment")
        return binding!!.root
    }

    /**
     * The checks run once per ViewModel (a recreated fragment finds them done), and each answer shows
     * its update dialog once: a view made again, back from another screen, neither asks again nor
     * gets the kept answer anew.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed against the fragment's own lifecycle, not the view's, so the observer lives
        // across view rebuilds; a null result or a null version shows nothing.
        viewModel.trustUsersResult.observe(this) { result ->
            val version = result?.version
            if (version != null && viewModel.isUpdateAvailable(version)) UpdateDialog(requireContext(), version).show()
        }
        if (savedInstanceState == null) {
            viewModel.fetchTrustUsers(requireContext())
            viewModel.publishTrackEvent(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun openTrackDialog() {
        val dialog = DialogGetLocation()
        // The dialog reports a name and a number, and the view model schedules the SMS send with
        // this fragment's context.
        dialog.setTrackingCallback { name, number -> viewModel.scheduleSmsSend(name, number, requireContext()) }
        dialog.setCompletionCallback { openPlans() }
        dialog.show(childFragmentManager, "DialogGetLocation")
    }

    private fun openPlans() = findNavController().navigate(ViewIds.plansDestination)
}
