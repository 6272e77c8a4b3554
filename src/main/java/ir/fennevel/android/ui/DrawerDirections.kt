/*
 * Builds the navigation actions the drawer screen can fire, each as a NavDirections value holding
 * a destination action id and, for login, an argument bundle. Targets that need no arguments use
 * ActionOnlyNavDirections, while the login action carries one Boolean and so has its own class.
 */
package ir.fennevel.android.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ViewIds

abstract class DrawerDirections {
    /**
     * Carries the isCheckPayment flag to the login destination. Equality and hash depend only on
     * that flag, so two actions built with the same flag compare equal.
     */
    private class ToLoginAction(private val isCheckPayment: Boolean) : NavDirections {
        override fun getActionId(): Int = ViewIds.action_fragmentDrawer_to_fragmentLogin

        override fun getArguments(): Bundle {
                // A new Bundle is built on every call, holding the flag under the key
                // isCheckPayment.
                val result = Bundle()
                result.putBoolean("isCheckPayment", this.isCheckPayment)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || other !is ToLoginAction) {
                return false
            }
            return this.isCheckPayment == other.isCheckPayment
        }

        override fun hashCode(): Int {
            return isCheckPayment.hashCode()
        }

        override fun toString(): String {
            return "ActionFragmentDrawerToFragmentLogin(isCheckPayment=" + this.isCheckPayment + ")"
        }
    }

    companion object {
        fun toHome(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_to_home)
        }

        /**
         * This is the only direction here that passes an argument. For example, toLogin(true)
         * yields a bundle with isCheckPayment set to true.
         */
        fun toLogin(isCheckPayment: Boolean): NavDirections {
            return ToLoginAction(isCheckPayment)
        }

        fun toProfile(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_to_profile)
        }

        fun toWallet(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_to_wallet)
        }

        fun toOrders(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_to_orders)
        }

        fun toFavorites(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_to_favorites)
        }

        fun toAddresses(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_to_addresses)
        }

        fun toSupport(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_to_support)
        }
    }
}
