package ir.fennevel.android

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.util.AppUtils
import backend.BackendServer
import ir.fennevel.android.data.local.AppDatabase
import ir.fennevel.android.data.local.AppRepository
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * What every test starts from: the backend stand-in on 127.0.0.1 with the app pointed at it, a new
 * database for this test's application, and an empty app data directory (the premium and
 * free-use files).
 */
object TestApp {
    /**
     * Built once on first use and shared by every test in the JVM; reset empties its users, events
     * and transactions instead of restarting it, so its port stays the same.
     */
    val backend: BackendServer by lazy { BackendServer.start() }
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun reset() {
        org.robolectric.Shadows.shadowOf(android.telephony.SmsManager.getDefault()).clearLastSentTextMessageParams()
        // start sets this property only when the lazy server is first built, so each reset sets it
        // again.
        System.setProperty("fennevel.api", backend.baseUrl)
        backend.users.clear()
        backend.events.clear()
        backend.transactions.clear()
        // Both classes keep their singleton in a static field named instance; it is set to null by
        // reflection so the next test cannot reuse the previous test's object, and only a value
        // that is an AppDatabase is closed first.
        for (singleton in listOf(AppDatabase::class.java, AppRepository::class.java)) {
            singleton.getDeclaredField("instance").apply { isAccessible = true }.apply { (get(null) as? AppDatabase)?.close() }.set(null, null)
        }
        // The map keeps the last track shown across its instances.
        app.map.MapFragment::class.java.getDeclaredField("trackId").apply { isAccessible = true }.set(null, 0)
        shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY_MESSAGING, true)
        // Creates the app data directory if needed and deletes its direct entries; listFiles gives
        // null when the path is not a directory, and a subdirectory that still holds files is not
        // deleted.
        File("/data/data/ir.fennevel.android").apply { mkdirs() }.listFiles()?.forEach { it.delete() }
    }

    /** ActivityMain as the launcher would start it, with its home on screen. */
    fun launchMain(intent: android.content.Intent = android.content.Intent()): ActivityMain {
        // setClass keeps the caller's action and extras but always targets ActivityMain; the idle
        // runs work the activity posted while starting.
        val activity = org.robolectric.Robolectric.buildActivity(ActivityMain::class.java, intent.setClass(context, ActivityMain::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    fun navController(activity: ActivityMain) = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host)

    fun navHost(activity: ActivityMain) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host) as androidx.navigation.fragment.NavHostFragment

    /** The fragment of the current destination (the last one the nav host added). */
    fun current(activity: ActivityMain): androidx.fragment.app.Fragment = navHost(activity).childFragmentManager.fragments.last()

    /**
     * Throws NullPointerException when the graph has no current destination.
     */
    fun currentId(activity: ActivityMain) = navController(activity).currentDestination!!.id

    /** Navigates to [destination] and returns its view once it has settled. */
    fun open(activity: ActivityMain, destination: Int): android.view.View {
        navController(activity).navigate(destination)
        settle()
        return current(activity).requireView()
    }

    /** Taps the view [id] inside [view] and lets what it starts settle. */
    fun click(view: android.view.View, id: Int) = view.findViewById<android.view.View>(id).performClick().also { settle() }

    /** The text of the last SMS the app sent, and its number. */
    fun lastSms(): Pair<String, String>? = org.robolectric.Shadows.shadowOf(android.telephony.SmsManager.getDefault())
        .lastSentTextMessageParams?.let { it.destinationAddress to it.text }

    /** Signs [mobile] up and in at the backend and stores the session as the app does. */
    fun signIn(mobile: String = "09121234567") {
        backend.users[mobile] = BackendServer.User(mobile, "Sara", "54321")
        AppUtils.setUserMobile(context, mobile)
        AppUtils.setLastCode(context, "54321")
        AppUtils.setUserLoggedIn(context, true)
    }

    /** Runs the main looper for [millis] while the backend's answers arrive. */
    fun settle(millis: Long = 0) {
        // Forty rounds of a 25 ms real sleep take about one second of wall time whatever millis
        // is, and each round advances the looper clock by millis / 40: 2000 gives 50 ms a round,
        // while anything below 40 advances nothing and only runs what is already due.
        repeat(40) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 40))
        }
    }

    /** Runs the main looper until [done], for up to 10 s (the database answers on its own thread). */
    fun waitFor(done: () -> Boolean) {
        // 400 rounds of 25 ms make the 10 s limit; done is checked before each sleep, so a
        // condition that is already true returns at once.
        repeat(400) {
            if (done()) return
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("timed out")
    }
}
