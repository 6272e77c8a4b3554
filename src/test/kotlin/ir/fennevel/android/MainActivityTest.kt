/*
 * Starts ActivityMain through Robolectric's activity controller and checks how it handles the
 * extras of its launch intent and of later new intents. A track id is passed on to the map as an
 * ACTION_UPDATE_UI broadcast, and each push type opens a link, the store page or the plans dialog.
 * The last test feeds a push message straight into MessagingService and reads back the
 * notification it posts and the intent that notification would open.
 */
package ir.fennevel.android

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import ir.fennevel.android.push.MessagingService
import ir.fennevel.android.ui.purchase.FragmentPlans
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = TestApp.reset()

    @Test
    fun trackIdExtraIsBroadcastToTheMap() {
        // The row is saved before the activity is built so that the id in the extra points to a
        // real track.
        val id = ir.fennevel.android.data.local.AppRepository.getInstance(TestApp.context).getTrackingDao()
            .insert(app.model.Tracker("Ali", "0912", 35.7, 51.4, "1700000000000", true)).toInt()
        val controller = Robolectric.buildActivity(ActivityMain::class.java, Intent(TestApp.context, ActivityMain::class.java).putExtra("KEY_TRACK_ID", id)).setup()
        // Two seconds of looper time let the posted and delayed work run before the broadcasts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val update = shadowOf(controller.get().application).broadcastIntents.last { it.action == "ACTION_UPDATE_UI" }
        assertEquals(id, update.getIntExtra("KEY_TRACK_ID", 0))
        // The map offers premium 3 s after showing a track; a map made again (the activity made
        // again) before then leaves the old offer undone, and nothing fails.
        val errors = mutableListOf<Throwable>()
        // While the looper runs, errors thrown on this thread are collected instead of failing at
        // once. The handler is removed again before the assertion.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> errors.add(e) }
        controller.recreate()
        // Three seconds covers the delay the offer waits after a track is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf<Throwable>(), errors)
    }

    @Test
    fun pushTypesOpenTheLinkTheStoreOrThePlans() {
        // Type 0 takes a link without a scheme and opens it with https added in front.
        val controller = Robolectric.buildActivity(ActivityMain::class.java, Intent(TestApp.context, ActivityMain::class.java)
            .putExtra("type", "0").putExtra("link", "app.example/news")).setup()
        val activity = controller.get()
        val app = shadowOf(activity.application)
        assertEquals("https://app.example/news", app.nextStartedActivity.data.toString())
        // newIntent delivers later pushes to the running activity. Type 1 ignores the link and
        // opens the store page for the app's package.
        controller.newIntent(Intent().putExtra("type", "1").putExtra("link", "https://app.example"))
        val store = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("http://play.google.com/store/apps/details?id=ir.fennevel.android", store.data.toString())
        controller.newIntent(Intent().putExtra("type", "2").putExtra("link", "tg://resolve?domain=fennevel"))
        assertEquals("tg://resolve?domain=fennevel", app.nextStartedActivity.data.toString())
        // Type 3 needs no link. The plans dialog is added through a fragment transaction, so the
        // looper is idled before the test looks it up.
        controller.newIntent(Intent().putExtra("type", "3"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("dialog_fragment_plans") is FragmentPlans)
        // A type-2 link that no app opens opens nothing, and the activity goes on.
        app.checkActivities(true)
        controller.newIntent(Intent().putExtra("type", "2").putExtra("link", "nobody://link"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun pushMessageNotificationOpensMainWithItsData() {
        val service = Robolectric.setupService(MessagingService::class.java)
        // The message carries both data and a notification. The data keys end up as string extras
        // of the intent the notification opens.
        service.onMessageReceived(RemoteMessage(mapOf("type" to "0", "link" to "https://app.example/offer"), RemoteMessage.Notification("Offer", "Half price")))
        val manager = service.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Offer", shadowOf(notification).contentTitle)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ActivityMain::class.java.name, opened.component!!.className)
        assertEquals("https://app.example/offer", opened.getStringExtra("link"))
        assertEquals("0", opened.getStringExtra("type"))
    }
}
