/*
 * Receives Firebase Cloud Messaging messages and turns each one that carries a notification
 * payload into a local notification. It builds NotificationData from the message's data map and
 * then takes the title and body from the notification part.
 */
package ir.fennevel.android.push;

import notification.NotificationHelper;
import notification.NotificationData;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class MessagingService extends FirebaseMessagingService {
    private String tag = getClass().getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Messages with only a data payload stop at this check and show nothing.
        if (remoteMessage.getNotification() != null) {
            NotificationData notificationData = new NotificationData(new JSONObject(remoteMessage.getData()));
            notificationData.setContent(remoteMessage.getNotification().getBody());
            notificationData.setTitle(remoteMessage.getNotification().getTitle());
            NotificationHelper.showNotification(this, notificationData);
            Log.d(this.tag, "onMessageReceived: Title= " + notificationData.getTitle() + "  Type= " + notificationData.getType() + "   link= " + notificationData.getLink() + "   content= " + notificationData.getContent());
        }
    }
}
