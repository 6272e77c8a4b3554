/*
 * Turns a NotificationData, or a loose title, text and extras, into a posted notification on one
 * channel, first making sure the channel exists on API 26 and up. The same id serves as the
 * notification id and as the request code for the tap intent.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.res.MenuIds
import app.res.StringIds
import app.util.AppUtils
import ir.fennevel.android.ActivityMain

/**
 * Posts the app's notifications; tapping one opens ActivityMain with its data as extras.
 */
object NotificationHelper {
    private const val CHANNEL_ID = "messages"

    /**
     * NotificationData does not override hashCode, so the id is the object's identity hash.
     * Separate instances usually get separate ids, and so post as separate notifications even when
     * their fields are equal.
     */
    @JvmStatic
    fun showNotification(context: Context, data: NotificationData) = post(context, data.title, data.content, data.toBundle(), data.hashCode())

    /**
     * Posts a notification whose tap opens ActivityMain with [extras].
     */
    fun post(context: Context, title: String?, text: String?, extras: Bundle, id: Int) {
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists only updates its name, so repeating this on
            // every post still leaves one channel.
            context.getSystemService(NotificationManager::class.java)
                .createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(StringIds.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // NEW_TASK is needed to start an activity from a context that is not an activity;
        // CLEAR_TOP drops the activities above an ActivityMain already in the task.
        val intent = Intent(context, ActivityMain::class.java).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(MenuIds.menuResource)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(AppUtils.getActivityCompat(context, id, intent, 0))
            .build()
        NotificationManagerCompat.from(context).notify(id, notification)
    }
}
