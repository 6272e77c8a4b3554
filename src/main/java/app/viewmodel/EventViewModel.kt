package app.viewmodel

import android.content.Context
import android.os.PowerManager
import androidx.lifecycle.ViewModel
import logging.AppLogger
import app.repository.EventRepository
import app.util.AppUtils
import app.util.AppUtils2

class EventViewModel(private val repEvent: EventRepository) : ViewModel() {

    fun fetchPhoneNumber(context: Context): String {
        return AppUtils2.getUserMobile(context)
    }

    fun fetchCountryCode(context: Context): String {
        return AppUtils2.getUserName(context)
    }

    fun isBatteryOptimizationActive(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isIgnoringBatteryOptic = pm.isIgnoringBatteryOptimizations(
            "ir.fennevel.android"
        )
        AppLogger.info("isIgnoringBatteryOptic=%s", isIgnoringBatteryOptic)
        return !isIgnoringBatteryOptic
    }

    fun fetchLoggedIn(context: Context): Boolean {
        return AppUtils2.isUserLoggedIn(context)
    }

    /**
     * Local sign-out happens whether or not the server is reached. Offline, the logout event is
     * dropped, not queued.
     */
    fun logout(context: Context) {
        if (AppUtils.isNetworkConnected(context)) {
            // Mobile and last code are read here, before the resets below blank them.
            repEvent.logOut(
                AppUtils2.getUserMobile(context),
                AppUtils2.getLastCode(context)
            )
        } else {
            AppLogger.info("There isn't internet to send event")
        }
        AppUtils2.setUserLoggedIn(context, false)
        AppUtils2.setGoldVersion(context, false)
        AppUtils2.setUserMobile(context, "")
        AppUtils2.setLastCode(context, "")
        AppUtils.deleteDatabase()
    }
}
