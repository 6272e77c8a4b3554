/*
 * Shows a dialog that lists trusted users from a view model flow, lets the user add or remove
 * them, and switches a trust mode stored through AppUtils. onCreateView inflates the binding,
 * wires the listeners, applies the stored mode, starts collecting the flow and draws once. Each
 * emission stores the list in trustedUsers and calls refreshContent, which redraws list
 * visibility, the empty layout, the upgrade banner and the adapter. What shows depends on
 * trustedUsers, the toggle state and the premium expiry read from AppUtils.
 */
package ir.fennevel.android.ui.trust_user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contacts.AddTrustUserDialog
import app.contacts.UserAdapter
import ir.fennevel.android.databinding.PageListBinding
import app.dialog.MessageDialog
import kotlinx.coroutines.launch
import app.model.TrustUserEntity
import app.ui.purchase.PremiumDialog
import app.res.DimenIds
import app.res.StringIds
import app.res.ViewIds
import app.util.AnalyticsReporter
import app.util.AppUtils
import app.viewmodel.UserViewModel

class TrustUserDialogFragment : BaseTrustUserDialog() {
  /**
   * Set only in onCreateView, so safeBinding throws if any method runs before that.
   */
  private var binding: PageListBinding? = null

  private val viewModel: UserViewModel by viewModels()

  /**
   * Starts empty, so checks made before the first emission see zero users.
   */
  var trustedUsers: List<TrustUserEntity> = arrayListOf()

  private val safeBinding: PageListBinding
    get() = binding!!

  private fun observeTrustedUsers() {
    // Each emission replaces the whole list and redraws the list, empty state and banner. One
    // collector per view: it ends with the view.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.getUsersFlow().collect { entities ->
        trustedUsers = entities
        refreshContent()
      }
    }
  }

  private fun setupPrimaryButton() {
    safeBinding.headerRow.primaryButton.setOnClickListener { navigateNext() }
  }

  /**
   * Reads the stored mode into the toggle, then reassigns both listeners and redraws for that
   * mode.
   */
  private fun refreshAuthorization() {
    safeBinding.toggle.isChecked = AppUtils.isTrustMode(requireContext())

    safeBinding.actionsLayout.setOnClickListener {
      safeBinding.toggle.isChecked = !safeBinding.toggle.isChecked
    }

    // Turning the mode off with no users goes through showDisableDialog for confirmation. Any
    // other change is stored, and this method runs again to redraw.
    safeBinding.toggle.setOnCheckedChangeListener { _, isChecked: Boolean ->
      if (!isChecked && trustedUsers.isEmpty())
        showDisableDialog()
      else {
        AppUtils.setTrustMode(requireContext(), isChecked)
        refreshAuthorization()
        updateEmptyVisibility()
      }
    }

    // With the mode on, the list and add button are hidden. With it off, the button comes back and
    // content is redrawn.
    if (AppUtils.isTrustMode(requireContext())) {
      safeBinding.subtitleLabel.text = getString(StringIds.trustEnabledSubtitle)
      safeBinding.list.visibility = View.GONE
      safeBinding.fab.hide()
    } else {
      safeBinding.subtitleLabel.text = getString(StringIds.trustDisabledSubtitle)
      safeBinding.fab.show()
      refreshContent()
    }
  }

  private fun showAddUserDialog() {
    val dialog = AddTrustUserDialog()

    dialog.setOnContactSelected { name: String, number: String ->
      this.addTrustedUser(name, number)
    }
    dialog.show(parentFragmentManager, "DIALOG_ADD_AUTHORIZED_USER")
  }

  private fun setupClickListeners() {
    safeBinding.iconTwo.setOnClickListener {
      dismiss()
    }

    // Without premium, adding another user once one exists opens the premium dialog
    safeBinding.fab.setOnClickListener {
      // With expiry 0 and one user saved, size 1 ≥ 1 opens the premium dialog. With expiry 0 and
      // no users, the add dialog opens.
      if (AppUtils.readPremiumExpiry() != 0L)
        showAddUserDialog()
      else if (trustedUsers.size >= 1)
        showConfirmDialog()
      else
        showAddUserDialog()
    }
  }

  private fun updateList() {
    if (trustedUsers.isNotEmpty()) {
      safeBinding.list.visibility = View.VISIBLE

      // The adapter is rebuilt on every refresh; tapping a row hands that entity to deleteUser.
      val adapter = UserAdapter(requireContext(), trustedUsers) { position: Int ->
        viewModel.deleteUser(trustedUsers[position])
        // trustedUsers is not changed here; only the flow collector replaces it.
        refreshContent()
      }

      safeBinding.list.layoutManager = LinearLayoutManager(context)
      safeBinding.list.adapter = adapter
    } else {
      safeBinding.list.visibility = View.GONE
    }
    updateEmptyVisibility()

    // Hide the add button while scrolling down, show it again when scrolling up; this listener
    // replaces the one of the refresh before
    safeBinding.list.clearOnScrollListeners()
    safeBinding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
          // hide and show are called only when the button's shown state actually changes.
          if (safeBinding.fab.isShown)
            safeBinding.fab.hide()
        }
        if (dy < 0) {
          if (!safeBinding.fab.isShown)
            safeBinding.fab.show()
        }
      }

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      }
    })
  }

  private fun showConfirmDialog() {
    // Confirming the premium dialog leads to navigateNext.
    PremiumDialog(requireContext()) {
      navigateNext()
    }.show()
  }

  private fun showDisableDialog() {
    val dialog = MessageDialog(requireContext())
    dialog.setTitle(getString(StringIds.disableTrustTitle))
    dialog.setMessage(getString(StringIds.disableTrustMessage))
    dialog.setDetails("غیر فعال کردن ردیابی")
    dialog.setClickListener(object : MessageDialog.DialogClickListener {
      // Keeps the mode on and puts the toggle back to checked.
      override fun onPositiveClick(view: View) {
        safeBinding.toggle.isChecked = true
        AppUtils.setTrustMode(requireContext(), true)
      }

      override fun onNeutralClick(view: View) {}
      // Stores the mode as off, unchecks the toggle and redraws for the off state.
      override fun onNegativeClick(view: View) {
        AppUtils.setTrustMode(requireContext(), false)
        safeBinding.toggle.isChecked = false
        refreshAuthorization()
        updateEmptyVisibility()
      }
    })
    dialog.show()
  }

  /**
   * Sets visibilities and the banner first, then rebuilds the adapter and scroll listener;
   * updateList repeats the visibility step.
   */
  private fun refreshContent() {
    refreshViews()
    updateList()
  }

  private fun navigateNext() {
    // Navigation happens only when isAllowed accepts the destination; otherwise the tap does
    // nothing.
    if (isAllowed(ViewIds.trustUserDestination))
      findNavController().navigate(TrustUserDialogFragmentDirections.createNavigateAction())
  }

  private fun addTrustedUser(name: String, phone: String) {
    viewModel.saveUser(TrustUserEntity(name, phone))
  }

  private fun refreshViews() {
    if (trustedUsers.isNotEmpty()) {
      safeBinding.list.visibility = View.VISIBLE
    } else {
      safeBinding.list.visibility = View.GONE
    }
    updateEmptyVisibility()

    updateBannerVisibility()
  }

  private fun updateBannerVisibility() {
    // The banner is hidden when a premium expiry is set. It shows the upgrade text when there is
    // no expiry and at least one user, and stays hidden otherwise.
    if (AppUtils.readPremiumExpiry() != 0L) {
      safeBinding.headerRow.container.visibility = View.GONE
    } else if (trustedUsers.size >= 1) {
      safeBinding.headerRow.container.visibility = View.VISIBLE
      safeBinding.headerRow.label.text = getString(StringIds.upgradeBannerText)
    } else {
      safeBinding.headerRow.container.visibility = View.GONE
    }
  }

  private fun updateEmptyVisibility() {
    // The empty layout shows only when there are no users and the toggle is off. For example, with
    // zero users and the toggle on, it stays hidden.
    if (trustedUsers.isEmpty() && !safeBinding.toggle.isChecked) {
      safeBinding.contentLayout.visibility = View.VISIBLE
    } else {
      safeBinding.contentLayout.visibility = View.GONE
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, DimenIds.dialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = PageListBinding.inflate(inflater, container, false)

    // Listeners are wired before refreshAuthorization sets the toggle. The collector starts only
    // after the binding exists, because it reads safeBinding. refreshContent draws once from the
    // current list before the first emission.
    setupClickListeners()
    refreshAuthorization()

    observeTrustedUsers()
    setupPrimaryButton()
    AnalyticsReporter.logScreenView("add new trust contact", "FragmentTrustUser")

    refreshContent()

    return safeBinding.root
  }
}
