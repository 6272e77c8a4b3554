/*
 * Supplies nav directions for the tracking action, as a new argument-free instance on each read.
 */
package ir.fennevel.android.ui.location

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ViewIds

abstract class LocationNavigation {
    companion object NavActions {
        val trackingAction: NavDirections
            get() = ActionOnlyNavDirections(ViewIds.trackingAction)
    }
}
