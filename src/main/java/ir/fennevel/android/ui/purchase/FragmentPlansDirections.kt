/*
 * Supplies the single navigation action from the plans screen to login, as a NavDirections whose
 * Bundle carries the isCheckPayment flag. Callers get it only through actionToLogin, since the
 * private constructor blocks instances of the outer class. The action has value equality on its
 * flag, so equal flags give equal directions with the same hash.
 */
package ir.fennevel.android.ui.purchase

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res.ViewIds

class FragmentPlansDirections private constructor() {
    private class ActionFragmentPlansToLogin(private val isCheckPayment: Boolean) : NavDirections {
        override fun getActionId(): Int =
            ViewIds.action_plans_to_login

        /**
         * Each call builds a new Bundle, so changing one result does not affect the action or
         * later calls.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isCheckPayment", this.isCheckPayment)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            val that: ActionFragmentPlansToLogin = other as ActionFragmentPlansToLogin

            if (isCheckPayment != that.isCheckPayment) return false

            return true
        }

        override fun hashCode(): Int {
            return isCheckPayment.hashCode()
        }

        override fun toString(): String {
            return "ActionFragmentPlansToFragmentLogin(isCheckPayment=" + isCheckPayment + ")"
        }
    }

    companion object {
        fun actionToLogin(isCheckPayment: Boolean): NavDirections {
            return ActionFragmentPlansToLogin(isCheckPayment)
        }
    }
}
