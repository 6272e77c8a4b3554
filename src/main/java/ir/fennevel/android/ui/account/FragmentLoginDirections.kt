/*
 * Builds the navigation requests the login screen can issue: two actions that carry no data, and
 * one that sends a single Boolean to the SMS validation screen. Callers use only the companion
 * factories and hand the result to a NavController.
 */
package ir.fennevel.android.ui.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ViewIds

/**
 * The private constructor means the type is never instantiated, so it serves only as a holder for
 * its companion.
 */
abstract class FragmentLoginDirections private constructor() {
  companion object {
    public fun actionToHome(): NavDirections = ActionOnlyNavDirections(ViewIds.actionFragmentLoginToHome)

    /**
     * Opens the terms of use.
     */
    public fun toNext(): NavDirections = ActionOnlyNavDirections(ViewIds.action_login_to_rules)

    public fun actionCheckPayment(isCheckPayment: Boolean): NavDirections =
        ActionFragmentLoginToSMSValidation(isCheckPayment)
  }

  private class ActionFragmentLoginToSMSValidation(
    public val isCheckPayment: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int = ViewIds.actionFragmentLoginToFragmentSMSValidation
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // This key must match the one FragmentSMSValidation reads back from its arguments, or that
        // screen sees false.
        result.putBoolean("isCheckPayment", this.isCheckPayment)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false
      other as ActionFragmentLoginToSMSValidation
      if (this.isCheckPayment != other.isCheckPayment) return false
      return true
    }

    public override fun hashCode(): Int = this.isCheckPayment.hashCode()

    public override fun toString(): String =
        "ActionFragmentLoginToFragmentSMSValidation(isCheckPayment=${this.isCheckPayment})"
  }
}
