/*
 * Exposes account and device checks to the UI and carries out logout. Most methods only read
 * preferences through AppUtils. logout first tries to report the logout through the event
 * repository when a network is available. It then resets the stored login state and deletes the
 * database whether or not that report was sent.
 */
package app.viewmodel

import android.content.Context
import android.os.PowerManager
import androidx.lifecycle.ViewModel
import logging.AppLogger
import app.repository.EventRepository
import app.util.AppUtils

class EventViewModel(private val repEvent: EventRepository) : ViewModel() {

    fun fetchPhoneNumber(context: Context): String {
        return AppUtils.getUserMobile(context)
    }

    fun fetchUserName(context: Context): String {
        return AppUtils.getUserName(context)
    }

    /**
     * Returns true when the app is NOT exempt from battery optimizations, which is the inverse of
     * what PowerManager reports.
     */
    fun isBatteryOptimizationActive(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isIgnoringBatteryOptic = pm.isIgnoringBatteryOptimizations(
            "ir.fennevel.android"
        )
        AppLogger.info("isIgnoringBatteryOptic=%s", isIgnoringBatteryOptic)
        return !isIgnoringBatteryOptic
    }

    fun fetchLoggedIn(context: Context): Boolean {
        return AppUtils.isUserLoggedIn(context)
    }

    fun logout(context: Context) {
        if (AppUtils.isNetworkConnected(context)) {
            // The mobile and last code are read as arguments here, before the reset below blanks
            // them, so this call must stay ahead of that reset.
            repEvent.logOut(
                AppUtils.getUserMobile(context),
                AppUtils.getLastCode(context)
            )
        } else {
            AppLogger.info("There isn't internet to send event")
        }
        // This local reset runs on both branches, so going offline never blocks logout.
        AppUtils.setUserLoggedIn(context, false)
        AppUtils.setGoldVersion(context, false)
        AppUtils.setUserMobile(context, "")
        AppUtils.setLastCode(context, "")
        AppUtils.deleteDatabase()
    }
}
