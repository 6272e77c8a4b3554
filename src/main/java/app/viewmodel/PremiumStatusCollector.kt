/*
 * Handles each update-and-premium response emitted from HomeViewModel's LiveData flow. A null
 * value changes nothing, and success false only logs a warning. A successful premium response
 * shows a notification, stores the expiry date, sets the gold flag and subscribes to the "Premium"
 * messaging topic. A successful non-premium response subscribes to "Free", clears the gold flag
 * and deletes the database.
 */
package app.viewmodel

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import logging.AppLogger
import app.util.AnalyticsReporter
import app.util.AppUtils
import ir.fennevel.android.data.remote.model.CheckUpdateAndPremium
import ir.fennevel.android.receivers.NotificationPublisher
import kotlinx.coroutines.flow.FlowCollector

class PremiumStatusCollector(private val context: Context) :
    FlowCollector<CheckUpdateAndPremium?> {
    override suspend fun emit(value: CheckUpdateAndPremium?) {
        handlePremiumStatus(value)
    }

    /**
     * Processes the premium status response.
     * Handles subscription status and user premium status.
     *
     * @param premium The response containing premium status information
     */
    private suspend fun handlePremiumStatus(
        premium: CheckUpdateAndPremium?
    ) {
        premium?.let {
            if (it.success) {
                if (it.data!!.isPremium) {
                    // A notification failure is caught here, so the expiry, flag and topic steps
                    // below still run.
                    try {
                        NotificationPublisher.showNotification(context)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        AnalyticsReporter.reportException(ex)
                        AppLogger.error(ex, "NotificationPublisher failed")
                    }
                    AppUtils.writePremiumExpiry( it.data!!.userExpiredDate)
                    AppUtils.setGoldVersion(context, true)
                    FirebaseMessaging.getInstance().subscribeToTopic("Premium")
                } else {
                    FirebaseMessaging.getInstance().subscribeToTopic("Free")
                    AppUtils.setGoldVersion(context, false)
                    AppUtils.deleteDatabase()
                }
            } else {
                AppLogger.warn("check update was failed")
            }
        }
    }
}
