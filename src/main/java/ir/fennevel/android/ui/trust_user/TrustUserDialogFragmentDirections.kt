/*
 * Supplies the argument-free navigation action that the trust-user dialog uses to move to its next
 * destination.
 */
package ir.fennevel.android.ui.trust_user

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ViewIds

abstract class TrustUserDialogFragmentDirections {
  companion object {
    fun createNavigateAction(): NavDirections = ActionOnlyNavDirections(ViewIds.navigateAction)
  }
}
