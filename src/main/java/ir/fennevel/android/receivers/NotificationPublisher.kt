package ir.fennevel.android.receivers

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import app.res.StringIds
import notification.NotificationHelper

/**
 * The premium notices: shown when the backend reports an active premium, cleared with the rest of
 * the app's notifications once a payment is confirmed.
 */
object NotificationPublisher {
    private const val PREMIUM_ID = 4041

    fun showNotification(context: Context) = NotificationHelper.post(
        context, context.getString(StringIds.premiumDialogTitle), context.getString(StringIds.premiumActive), Bundle(), PREMIUM_ID
    )

    fun clearNotifications(context: Context) = NotificationManagerCompat.from(context).cancelAll()
}
