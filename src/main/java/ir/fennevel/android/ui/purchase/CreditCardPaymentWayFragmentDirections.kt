/*
 * Builds the navigation actions that leave the credit-card payment screen. Each action is a
 * NavDirections that pairs a ViewIds action id with a Bundle holding its one boolean argument.
 * Callers use the companion factories. actionToLogin returns a private class with value equality
 * on its flag. actionToPaymentResult returns an anonymous object that keeps default identity
 * equality, so two results for the same flag are not equal.
 */
package ir.fennevel.android.ui.purchase

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res.ViewIds

class CreditCardPaymentWayFragmentDirections private constructor() {
    /**
     * Two instances are equal, and hash alike, exactly when their isCheckPayment flags match. The
     * flag is the only state, and it goes into the Bundle under the key "isCheckPayment".
     */
    private class ActionCreditCardToLogin(private val isCheckPayment: Boolean) : NavDirections {
        override fun getActionId(): Int =
            ViewIds.action_credit_card_to_login

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isCheckPayment", this.isCheckPayment)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires an exact class match rather than an is-check, so a subclass never counts as
            // equal and the cast below cannot fail.
            if (other == null || javaClass != other.javaClass) return false

            val that: ActionCreditCardToLogin = other as ActionCreditCardToLogin

            if (isCheckPayment != that.isCheckPayment) return false

            return true
        }

        override fun hashCode(): Int {
            return isCheckPayment.hashCode()
        }

        override fun toString(): String {
            return "ActionCreditCardPaymentWayFragmentToFragmentLogin(isCheckPayment=" +
                    isCheckPayment + ")"
        }
    }

    companion object {
        fun actionToLogin(isCheckPayment: Boolean): NavDirections {
            return ActionCreditCardToLogin(isCheckPayment)
        }

        /**
         * Opens the premium check, carrying whether it follows a payment.
         */
        fun actionToPaymentResult(isCheckPayActive: Boolean): NavDirections = object : NavDirections {
            override fun getActionId(): Int = ViewIds.action_to_payment_result

            // The argument key here is "isCheckPayActive", not the "isCheckPayment" key used for
            // login.
            override fun getArguments(): Bundle = Bundle().apply { putBoolean("isCheckPayActive", isCheckPayActive) }
        }
    }
}
