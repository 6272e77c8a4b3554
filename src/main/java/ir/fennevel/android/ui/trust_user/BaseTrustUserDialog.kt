package ir.fennevel.android.ui.trust_user

import app.ui.dialog.NavDialogFragment

/**
 * Base of the trusted-users dialogs (TrustUserDialogFragment, AddTrustUserDialog).
 */
abstract class BaseTrustUserDialog : NavDialogFragment() {
    /**
     * True while the navigation's current destination is [destinationId].
     */
    fun isAllowed(destinationId: Int): Boolean = isCurrentDestination(destinationId)
}
