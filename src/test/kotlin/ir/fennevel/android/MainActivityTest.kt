package ir.fennevel.android

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import ir.fennevel.android.push.MessagingService
import ir.fennevel.android.ui.purchase.FragmentPlans
import org.junit.Assert.assertEquals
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
        val activity = TestApp.launchMain(Intent().putExtra("KEY_TRACK_ID", 7))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val update = shadowOf(activity.application).broadcastIntents.last { it.action == "ACTION_UPDATE_UI" }
        assertEquals(7, update.getIntExtra("KEY_TRACK_ID", 0))
    }

    @Test
    fun pushTypesOpenTheLinkTheStoreOrThePlans() {
        val controller = Robolectric.buildActivity(ActivityMain::class.java, Intent(TestApp.context, ActivityMain::class.java)
            .putExtra("type", "0").putExtra("link", "app.example/news")).setup()
        val activity = controller.get()
        val app = shadowOf(activity.application)
        assertEquals("https://app.example/news", app.nextStartedActivity.data.toString())
        controller.newIntent(Intent().putExtra("type", "1").putExtra("link", "https://app.example"))
        val store = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("http://play.google.com/store/apps/details?id=ir.fennevel.android", store.data.toString())
        controller.newIntent(Intent().putExtra("type", "2").putExtra("link", "tg://resolve?domain=fennevel"))
        assertEquals("tg://resolve?domain=fennevel", app.nextStartedActivity.data.toString())
        controller.newIntent(Intent().putExtra("type", "3"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("dialog_fragment_plans") is FragmentPlans)
    }

    @Test
    fun pushMessageNotificationOpensMainWithItsData() {
        val service = Robolectric.setupService(MessagingService::class.java)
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
