/*
 * Posts the premium-renewal reminder that opens ActivityMain with extras type "3" and an empty
 * link. On API 26 and later, each post first creates channel "renewalSubscription". Creating an
 * existing channel again only refreshes its name and description, so repeated posts are harmless.
 * Older releases have no channels and post through NotificationManagerCompat. The fixed id 4040
 * makes a new reminder replace the shown one instead of stacking.
 */
package app.util;

import app.res.DimenResources;
import app.res.MenuIds;
import app.res.StringIds;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ir.fennevel.android.ActivityMain;

public abstract class SubscriptionNotifier {
    private static NotificationManager createChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The name and description are shown to the user in the system settings. Once the channel
        // exists, later calls do not change its importance.
        NotificationChannel channel = new NotificationChannel("renewalSubscription", "تمدید اشتراک ویژه", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("یادآوری تمدید اشتراک ویژه پین شو");
        notificationManager.createNotificationChannel(channel);
        return notificationManager;
    }

    private static void postNotification(Context context, NotificationCompat.Builder builder) {
        if (Build.VERSION.SDK_INT >= 26) {
            // createChannel uses NotificationChannel, which exists only from API 26, so this
            // branch is guarded.
            createChannel(context).notify(4040, builder.build());
        } else {
            NotificationManagerCompat.from(context).notify(4040, builder.build());
        }
    }

    public static void showRenewalNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "renewalSubscription");
        Intent intent = new Intent(context, ActivityMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", String.valueOf(3));
        intent.putExtra("link", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 4040 with FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take
        // these extras, and getActivityCompat adds FLAG_IMMUTABLE on API 23 and later.
        PendingIntent pendingIntent = AppUtils.getActivityCompat(context, 4040, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The large icon goes through drawableToBitmap, so the resource needs an intrinsic size.
        // PRIORITY_HIGH matters only below API 26, where the channel's importance does not apply.
        builder.setDefaults(NotificationCompat.DEFAULT_ALL).setSmallIcon(MenuIds.menuResource).setLargeIcon(AppUtils.drawableToBitmap(context, DimenResources.dimen_margin)).setContentTitle(context.getString(StringIds.renewalTitle)).setColorized(true).setTicker(context.getString(StringIds.renewalTitle)).setContentText(context.getResources().getString(StringIds.renewalText)).setPriority(NotificationCompat.PRIORITY_HIGH).setWhen(System.currentTimeMillis()).setContentIntent(pendingIntent);
        postNotification(context, builder);
    }
}
