/*
 * Builds the one navigation request the SMS validation screen issues after a successful check,
 * packing a single Boolean into the destination's arguments. FragmentSMSValidation fills that
 * Boolean from the isCheckPayment argument it was opened with.
 */
package ir.fennevel.android.ui.account

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res.ViewIds

abstract class FragmentSMSValidationDirections private constructor() {
  companion object {
    /**
     * FragmentSMSValidation passes on the isCheckPayment flag it was opened with.
     */
    public fun actionCheckPremium(isCheckPayActive: Boolean = false): NavDirections =
        ActionSMSValidationToCheckPremium(isCheckPayActive)
  }

  /**
   * Equality and hash code rest on the flag alone, so two requests with the same value compare
   * equal.
   */
  private class ActionSMSValidationToCheckPremium(
    public val isCheckPayActive: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int = ViewIds.actionFragmentSMSValidationToFragmentCheckIsPremium
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The key here is isCheckPayActive, not the isCheckPayment key this screen received, so
        // the destination gets the flag under this name.
        result.putBoolean("isCheckPayActive", this.isCheckPayActive)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false
      other as ActionSMSValidationToCheckPremium
      if (this.isCheckPayActive != other.isCheckPayActive) return false
      return true
    }

    public override fun hashCode(): Int = this.isCheckPayActive.hashCode()

    public override fun toString(): String =
        "ActionFragmentSMSValidationToFragmentCheckIsPremium(isCheckPayActive=${this.isCheckPayActive})"
  }
}
