/*
 * Provides the three settings-page actions as argument-free NavDirections built from ViewIds
 * action ids.
 */
package ir.fennevel.android.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ViewIds

abstract class SettingsDirections {
    companion object {
        /**
         * Each call returns a new ActionOnlyNavDirections whose getArguments is empty, so only the
         * action id drives navigation.
         */
        fun toFirstPage(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_to_first_page)
        }

        fun toSecondPage(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_to_second_page)
        }

        fun toThirdPage(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_to_third_page)
        }
    }
}
