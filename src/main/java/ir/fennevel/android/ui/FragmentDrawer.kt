/*
 * Shows the drawer's rows and turns each tap into one action. Most rows navigate through the
 * shared NavController with options that pop the drawer itself, two rows show a dialog on the
 * parent fragment manager, and one signs out through EventViewModel. Every path ends with the
 * drawer gone, either popped by the navigation or dismissed. The binding lives only between
 * onCreateView and onDestroyView.
 */
package ir.fennevel.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import ir.fennevel.android.databinding.SettingsBinding
import app.res.ViewIds
import app.util.AnalyticsReporter
import app.viewmodel.EventViewModel
import ir.fennevel.android.ui.dialog.DialogShare
import ir.fennevel.android.ui.dialog.simcard.SimSelectionBottomSheetDialog

/**
 * The drawer, a bottom sheet: a row for each screen, and sign-out. It closes as it opens one.
 */
class FragmentDrawer : BaseBottomSheetFragment() {
    private var binding: SettingsBinding? = null
    private val eventViewModel: EventViewModel by viewModels()

    /** Navigating from the drawer takes it off the back stack. */
    private val closeDrawer get() = NavOptions.Builder().setPopUpTo(ViewIds.fragmentDrawer, true).build()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = SettingsBinding.inflate(inflater, container, false)
        binding = b
        b.firstRow.setOnClickListener { open(DrawerDirections.toHome()) }
        b.secondRow.setOnClickListener { open(DrawerDirections.toLogin(false)) }
        b.thirdRow.setOnClickListener { open(ViewIds.plansDestination) }
        b.fourthRow.setOnClickListener { open(ViewIds.trustUserDestination) }
        b.fifthRow.setOnClickListener { open(ViewIds.trackerYouDestination) }
        // The dialog goes to the parent's manager because the dismiss that follows tears down the
        // drawer's own child manager.
        b.sixthRow.setOnClickListener { SimSelectionBottomSheetDialog().show(parentFragmentManager, "SimSelection"); dismiss() }
        b.seventhRow.setOnClickListener { DialogShare().show(parentFragmentManager, "showShare"); dismiss() }
        b.eighthRow.setOnClickListener { open(DrawerDirections.toSupport()) }
        b.ninthRow.setOnClickListener { open(ViewIds.rulesDialog) }
        b.tenthRow.setOnClickListener { open(ViewIds.transactionHistoryDestination) }
        // Sign-out navigates nowhere; the drawer only dismisses itself after handing the context
        // to the view model.
        b.eleventhRow.setOnClickListener { eventViewModel.logout(requireContext()); dismiss() }
        b.twelfthRow.setOnClickListener { open(ViewIds.lastTrackingDialog) }
        AnalyticsReporter.logScreenView("Drawer", "FragmentDrawer")
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Both overloads pop the drawer inclusively, so Back from the opened screen lands on what lay
     * under the drawer. closeDrawer is a getter, so each call builds fresh options, and the id
     * form sends no arguments.
     */
    private fun open(directions: NavDirections) = findNavController().navigate(directions, closeDrawer)

    private fun open(destinationId: Int) = findNavController().navigate(destinationId, null, closeDrawer)
}
