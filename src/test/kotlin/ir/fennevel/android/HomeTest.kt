/*
 * Drives the main activity's home screen under Robolectric. Each test resets the shared TestApp
 * state, grants location, SMS and contacts permissions, then launches and settles the activity
 * before acting through the home fragment's buttons and dialogs. The track flow runs from the
 * home's first button to the DialogGetLocation child fragment and then to a confirmation
 * AlertDialog. Its results are read back from the local repository and from the SMS and backend
 * records that TestApp exposes. Sign-in, usage counts and premium expiry are set before launch or
 * before the screen under test opens. Contacts is a fake contacts provider, which the screens
 * tests also use.
 */
package ir.fennevel.android

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.map.MapFragment
import app.model.Tracker
import app.model.TrackerYou
import app.util.AppUtils
import ir.fennevel.android.data.local.AppRepository
import ir.fennevel.android.ui.MainFragment
import ir.fennevel.android.ui.location.DialogGetLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var activity: ActivityMain
    /**
     * The getter runs on each access, so it always follows the current activity; reading it before
     * launch() sets activity throws, since activity is lateinit.
     */
    private val repository get() = AppRepository.getInstance(activity)

    @Before
    fun setUp() {
        TestApp.reset()
        // Granted before launch so the flows find these permissions already held; the contact
        // picker test takes READ_CONTACTS away again to reach the denied path.
        shadowOf(TestApp.context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS)
    }

    /**
     * Settling after launch makes sure the home fragment and its children exist before tests look
     * them up.
     */
    private fun launch() {
        activity = TestApp.launchMain()
        TestApp.settle()
    }

    /**
     * first throws when no MainFragment is among the nav host's children, so a wrong destination
     * fails here.
     */
    private fun home() = TestApp.navHost(activity).childFragmentManager.fragments.first { it is MainFragment }

    /**
     * The newest dialog of any kind, cast to the AppCompat AlertDialog; the cast fails if the
     * latest one is of another type.
     */
    private fun latestAppCompatDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Asks to track [number] under [name] and says yes to the confirmation. */
    private fun requestTrack(name: String, number: String) {
        val dialog = trackDialog()
        dialog.findViewById<EditText>(R.id.name_input).setText(name)
        dialog.findViewById<EditText>(R.id.user_phone).setText(number)
        // The action button only asks. The confirmation's positive button is what goes ahead, and
        // the looper is idled so the work it posts has run before the test checks the results.
        TestApp.click(dialog, R.id.action_button)
        latestAppCompatDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun trackDialog(): View {
        // The dialog is added to the home fragment's own child manager under this tag, so it is
        // looked up there and not in the activity's manager.
        TestApp.click(home().requireView(), R.id.first_button)
        return (home().childFragmentManager.findFragmentByTag("DialogGetLocation") as DialogGetLocation).requireView()
    }

    @Test
    fun homeShowsTheMapOffersTheUpdateAndReportsUsage() {
        TestApp.signIn()
        // A usage count of 4 before launch ends as usage 5 at the backend and 0 locally, so the
        // home sends the count once at start and clears it.
        AppUtils.setUsageCount(TestApp.context, 4)
        launch()
        assertTrue(home().childFragmentManager.findFragmentById(R.id.options_container) is MapFragment)
        // The update dialog comes up on its own at launch, and its subtitle carries the version
        // text formatted with 1.2.3.
        val update = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(update.isShowing)
        assertEquals(activity.getString(R.string.versionTitleFormat, "1.2.3"), update.findViewById<TextView>(R.id.subtitle_text).text.toString())
        // Applying the update starts a view intent for the download link.
        update.findViewById<View>(R.id.apply_button).performClick()
        assertEquals("https://app.example/dl/app.apk", shadowOf(activity).nextStartedActivity.data.toString())
        assertEquals(5, TestApp.backend.users["09121234567"]!!.usage)
        assertEquals(0, AppUtils.getUsageCount(activity))
        // Back from another screen and through the drawer's home row: the same home, no second
        // check, no second dialog.
        val first = home()
        TestApp.open(activity, R.id.fragmentLogin)
        TestApp.navController(activity).popBackStack()
        TestApp.open(activity, R.id.fragmentDrawer)
        TestApp.click(TestApp.current(activity).requireView(), R.id.first_row)
        assertEquals(R.id.home, TestApp.currentId(activity))
        // The comparison uses identity, not equality: the same fragment instance is kept rather
        // than a new one made.
        assertTrue(first === home())
        // The map's view was made again: one update receiver, not one per view.
        assertEquals(1, shadowOf(activity.application).registeredReceivers.count { it.intentFilter.hasAction("ACTION_UPDATE_UI") })
        assertTrue(update === ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(5, TestApp.backend.users["09121234567"]!!.usage)
    }

    @Test
    fun drawerOpensTheScreensAndSignsOut() {
        TestApp.signIn()
        launch()
        TestApp.click(home().requireView(), R.id.third_button)
        assertEquals(R.id.fragmentDrawer, TestApp.currentId(activity))
        TestApp.click(TestApp.current(activity).requireView(), R.id.eighth_row)
        assertEquals(R.id.support, TestApp.currentId(activity))
        // The test navigates straight back to the drawer instead of pressing back, and idles so
        // the new destination's view exists before current(activity) is used.
        TestApp.navController(activity).navigate(R.id.fragmentDrawer)
        shadowOf(Looper.getMainLooper()).idle()
        TestApp.click(TestApp.current(activity).requireView(), R.id.eleventh_row)
        // Signing out clears the login, resets the stored mobile to an empty string and records
        // exactly one log_out event; single() also fails if any other event was recorded.
        TestApp.settle()
        assertFalse(AppUtils.isUserLoggedIn(activity))
        assertEquals("", AppUtils.getUserMobile(activity))
        assertEquals("log_out", TestApp.backend.events.single()["type"])
    }

    @Test
    fun trackingSavesAPendingRowAndSendsTheRequestSms() {
        launch()
        requestTrack("Ali", "9121112233")
        val row = repository.getTrackingDao().getLatest()!!
        assertEquals("Ali", row.name)
        // The saved row has no timestamp yet, which is what makes it pending.
        assertNull(row.dateTimeStamp)
        // The ten digits typed are sent with the +98 prefix added. The message body ends with the
        // id of the row just saved.
        assertEquals("+989121112233" to "FNV:REQ:${row.id}", TestApp.lastSms())
    }

    @Test
    fun freeUsersPastTheLimitAreSentToThePlans() {
        // Two counts written before launch put a free user past the limit. The request is then
        // stopped before any SMS and the plans screen opens instead.
        AppUtils.writeUserCount()
        AppUtils.writeUserCount()
        launch()
        requestTrack("Ali", "9121112233")
        assertNull(TestApp.lastSms())
        assertEquals(R.id.plansDestination, TestApp.currentId(activity))
    }

    @Test
    fun trackDialogPrefillsTheLastTrackAndOpensHelp() {
        launch()
        // The row is inserted after launch but before the dialog opens, so the dialog finds it as
        // the latest track when it is created.
        repository.getTrackingDao().insert(Tracker("Reza", "09125556677", 0.0, 0.0, null, false))
        val dialog = trackDialog()
        assertEquals("Reza", dialog.findViewById<EditText>(R.id.name_input).text.toString())
        assertEquals("09125556677", dialog.findViewById<EditText>(R.id.user_phone).text.toString())
        // Clicking clear_button starts a view intent for the help page.
        TestApp.click(dialog, R.id.clear_button)
        assertEquals("https://www.appsite.example/help.php", shadowOf(activity).nextStartedActivity.data.toString())
    }

    /** The contacts app's answer: one phone row, its last cursor kept. */
    class Contacts : android.content.ContentProvider() {
        /**
         * Kept in the companion so a test can check later whether the reader closed it; only the
         * last cursor made is held.
         */
        companion object { var cursor: android.database.Cursor? = null }
        override fun onCreate() = true
        /**
         * Every query, whatever its uri or selection, returns the same one row, with the number in
         * data1 and the name in display_name. The number is formatted with a space and a dash.
         */
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            android.database.MatrixCursor(arrayOf("data1", "display_name")).apply { addRow(arrayOf("912 100-2233", "Ali")) }.also { cursor = it }
        /**
         * Nothing can be written: inserts give null, and deletes and updates report zero rows.
         */
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun contactPickerFillsTheNameAndNumber() {
        // Registered under the contacts authority so that the picked data uri below resolves to
        // this fake.
        org.robolectric.Robolectric.setupContentProvider(Contacts::class.java, "com.android.contacts")
        launch()
        val dialog = trackDialog()
        // Denied for good (no rationale to show): the grant button opens the app settings.
        shadowOf(TestApp.context as android.app.Application).denyPermissions(Manifest.permission.READ_CONTACTS)
        TestApp.click(dialog, R.id.flag_image)
        // Accepting the explanation opens the app's details settings page, not the system prompt.
        latestAppCompatDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        shadowOf(TestApp.context as android.app.Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // With the permission back, the same image starts the pick for a result. The result is fed
        // back by hand, since no contacts app runs.
        TestApp.click(dialog, R.id.flag_image)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
            Intent().setData(android.net.Uri.parse("content://com.android.contacts/data/1")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ali", dialog.findViewById<EditText>(R.id.name_input).text.toString())
        // Only the digits are compared, so any spaces or dashes the field keeps do not count.
        assertEquals("9121002233", dialog.findViewById<EditText>(R.id.user_phone).text.filter(Char::isDigit).toString())
    }

    /**
     * Builds a row whose time string is set, unlike the pending row the track flow saves; rows
     * made here differ only by name and time.
     */
    private fun answered(name: String, time: Long) = Tracker(0, name, "0912", 35.7, 51.4, time.toString(), true, null, 12.0, 1.0)

    @Test
    fun lastTracksShowTwoRowsToFreeUsersAndAllToPremium() {
        AppUtils.writeUserCount()
        AppUtils.writeUserCount()
        launch()
        // Three rows are created one millisecond apart. A free user past the limit sees only two
        // of them and a footer whose button leads to the plans.
        listOf("A", "B", "C").forEachIndexed { i, name -> repository.getTrackingDao().insert(answered(name, 1_700_000_000_000L + i)) }
        var list = TestApp.open(activity, R.id.lastTrackingDialog)
        // The list fills after the screen opens, so the test waits for the adapter before
        // counting.
        TestApp.waitFor { list.findViewById<RecyclerView>(R.id.item_list).adapter != null }
        assertEquals(2, list.findViewById<RecyclerView>(R.id.item_list).adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.footer).visibility)
        TestApp.click(list.findViewById(R.id.footer), R.id.toolbar_button)
        assertEquals(R.id.plansDestination, TestApp.currentId(activity))
        // A premium expiry one hour ahead, in seconds, lifts the limit, so opening the list again
        // shows all three rows.
        AppUtils.writePremiumExpiry(System.currentTimeMillis() / 1000 + 3600)
        list = TestApp.open(activity, R.id.lastTrackingDialog)
        TestApp.waitFor { list.findViewById<RecyclerView>(R.id.item_list).adapter != null }
        assertEquals(3, list.findViewById<RecyclerView>(R.id.item_list).adapter!!.itemCount)
    }

    @Test
    fun lastTrackRowShowsOnTheMapOrIsRemovedAfterConfirming() {
        launch()
        // insert returns the new row's id, and the test takes B's id to be id + 1.
        val id = repository.getTrackingDao().insert(answered("A", 1_700_000_000_000L))
        repository.getTrackingDao().insert(answered("B", 1_700_000_000_001L))
        val rows = TestApp.open(activity, R.id.lastTrackingDialog).findViewById<RecyclerView>(R.id.item_list)
        TestApp.waitFor { rows.adapter != null }
        // Measuring and laying out by hand makes the RecyclerView create child views that can be
        // clicked.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // Child 0 is B, the newer row, so the list shows the newest first. Once the removal is
        // confirmed, B is gone and A becomes child 0.
        TestApp.click(rows.getChildAt(0), R.id.removeButton)
        latestAppCompatDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(repository.getTrackingDao().getById(id + 1))
        rows.getChildAt(0).findViewById<View>(R.id.selectButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting a row broadcasts the update action with that row's id for the map and returns
        // to home.
        val update = shadowOf(activity.application).broadcastIntents.last { it.action == "ACTION_UPDATE_UI" }
        assertEquals(id.toInt(), update.getIntExtra("KEY_TRACK_ID", 0))
        assertEquals(R.id.home, TestApp.currentId(activity))
    }

    @Test
    fun whoTrackedYouListsTheRowsOrTheEmptyState() {
        launch()
        var screen = TestApp.open(activity, R.id.trackerYouDestination)
        // The screen loads after it opens, so the test waits until the empty layout shows for a
        // table with no rows.
        TestApp.waitFor { screen.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }
        (TestApp.current(activity) as DialogFragment).dismiss()
        repository.getTrackerYouDao().insert(TrackerYou(name = "Mina", time = 1_700_000_000_000L))
        screen = TestApp.open(activity, R.id.trackerYouDestination)
        TestApp.waitFor { screen.findViewById<RecyclerView>(R.id.item_list).adapter != null }
        val list = screen.findViewById<RecyclerView>(R.id.item_list)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.empty_layout).visibility)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
