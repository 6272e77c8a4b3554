/*
 * Reads a single tracker by id and records tracker details as Crashlytics custom keys;
 * isFirstLaunch reports true only when the stored premium expiry is 0L.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.UpdateRepository
import app.util.AnalyticsReporter
import app.util.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.AppLogger
import app.model.Tracker

class TrackerViewModel(private val rep: UpdateRepository) : ViewModel() {

    fun getTracker(id: Long): Tracker? = rep.getTrackerById(id)

    fun isFirstLaunch(): Boolean = AppUtils.readPremiumExpiry() == 0L

    /**
     * Failures while setting keys are reported and logged rather than thrown; a null name is
     * stored as "none name".
     */
    fun reportTrackerDetails(id: Int, tracker: Tracker) {
        try {
            FirebaseCrashlytics.getInstance().setCustomKey("Latitude", tracker.latitude)
            FirebaseCrashlytics.getInstance().setCustomKey("Longitude", tracker.longitude)
            FirebaseCrashlytics.getInstance().setCustomKey("id", id)
            FirebaseCrashlytics.getInstance()
                .setCustomKey("name", tracker.name ?: "none name")
        } catch (ex: Exception) {
            ex.printStackTrace()
            AnalyticsReporter.reportError("add maker crash", ex)
            AppLogger.error(ex)
        }
    }
}
