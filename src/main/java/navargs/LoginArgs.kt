/*
 * fromBundle reads the one key with getBoolean, so a bundle without that key gives false, the same
 * as the constructor default.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The login screen's argument: whether a payment check follows the sign-in.
 */
data class LoginArgs(val isCheckPayment: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginArgs = LoginArgs(bundle.getBoolean("isCheckPayment"))
    }
}
