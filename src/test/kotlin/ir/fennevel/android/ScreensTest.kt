/*
 * Covers the smaller screens reached from ActivityMain: the trusted user list and its add form,
 * the trust mode switch, the SIM choice sheet, the share dialog and the support screen. setUp
 * resets the test state and launches the activity without settling. Dialog fragments are shown
 * through show(), which adds them to the nav host's child manager and idles the main looper so
 * their views exist. Trusted users are read straight from the repository's flow by taking its
 * first value. A picked contact comes from HomeTest's fake provider.
 */
package ir.fennevel.android

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.model.TrustUserEntity
import app.util.AppUtils
import ir.fennevel.android.data.local.AppRepository
import ir.fennevel.android.ui.dialog.DialogShare
import ir.fennevel.android.ui.dialog.simcard.SimSelectionBottomSheetDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private lateinit var activity: ActivityMain
    /**
     * The getter reads activity on each use, so it is only valid after setUp has set it.
     */
    private val repository get() = AppRepository.getInstance(activity)

    @Before
    fun setUp() {
        TestApp.reset()
        activity = TestApp.launchMain()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(dialog: DialogFragment): View {
        dialog.show(TestApp.navHost(activity).childFragmentManager, "test")
        idle()
        return dialog.requireView()
    }

    /**
     * runBlocking waits for the first list the flow emits, so callers get a plain list.
     */
    private fun trustedUsers() = runBlocking { repository.getTrustUserDao().getAll().first() }

    /**
     * Opens the add form with the floating button, fills it and submits. Callers check the toast
     * or the table for the outcome.
     */
    private fun addTrustedUser(screen: View, name: String, phone: String) {
        TestApp.click(screen, R.id.pageFab)
        val form = TestApp.navHost(activity).childFragmentManager.findFragmentByTag("DIALOG_ADD_AUTHORIZED_USER")!!.requireView()
        form.findViewById<EditText>(R.id.name_input).setText(name)
        form.findViewById<EditText>(R.id.user_phone).setText(phone)
        TestApp.click(form, R.id.submit_button)
    }

    @Test
    fun trustedUsersAreAddedCheckedLimitedAndDeleted() {
        val screen = TestApp.open(activity, R.id.trustUserDestination)
        // A four-digit number is refused by toast and nothing is saved. The eleven-digit number is
        // then saved once, and the header row becomes visible.
        addTrustedUser(screen, "Mom", "9121")
        assertEquals(activity.getString(R.string.number_is_not_valid), ShadowToast.getTextOfLatestToast())
        addTrustedUser(screen, "Mom", "09121234567")
        assertEquals(listOf("09121234567"), trustedUsers().map { it.phoneNumber })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pageHeaderRow).visibility)

        TestApp.click(screen, R.id.pageFab)
        // A second add for a free user brings up an alert whose secondary button leads to the
        // plans.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.secondary_button).performClick()
        idle()
        assertEquals(R.id.plansDestination, TestApp.currentId(activity))
    }

    @Test
    fun duplicateNumberIsRefusedAndThePhotoDeletesTheUser() {
        repository.getTrustUserDao().insert(TrustUserEntity("Mom", "09121234567"))
        app.util.AppUtils.writePremiumExpiry(System.currentTimeMillis() / 1000 + 3600)
        val screen = TestApp.open(activity, R.id.trustUserDestination)
        addTrustedUser(screen, "Dad", "09121234567")
        assertEquals(activity.getString(R.string.number_exists), ShadowToast.getTextOfLatestToast())
        val list = screen.findViewById<RecyclerView>(R.id.pageList)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Clicking the first row's photo deletes that user at once, with no confirmation to
        // answer.
        TestApp.click(list.getChildAt(0), R.id.user_photo)
        assertTrue(trustedUsers().isEmpty())
    }

    @Test
    fun addFormFillsAPickedContactAndClosesItsCursor() {
        // The shared fake provider from HomeTest answers the query, and the cursor it keeps lets
        // the test check that the form closed it.
        org.robolectric.Robolectric.setupContentProvider(HomeTest.Contacts::class.java, "com.android.contacts")
        TestApp.click(TestApp.open(activity, R.id.trustUserDestination), R.id.pageFab)
        val form = TestApp.navHost(activity).childFragmentManager.findFragmentByTag("DIALOG_ADD_AUTHORIZED_USER")!!.requireView()
        TestApp.click(form, R.id.flag_image)
        // The pick is answered by hand with a data uri under the fake's authority.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            Intent().setData(android.net.Uri.parse("content://com.android.contacts/data/1")))
        idle()
        assertEquals("Ali", form.findViewById<EditText>(R.id.name_input).text.toString())
        // The exact field text is compared here, and it holds only the digits.
        assertEquals("9121002233", form.findViewById<EditText>(R.id.user_phone).text.toString())
        assertTrue(HomeTest.Contacts.cursor!!.isClosed)
    }

    @Test
    fun trustModeToggleAsksBeforeClosingTrackingToEveryone() {
        val screen = TestApp.open(activity, R.id.trustUserDestination)
        // The first tap turns trust mode on at once and hides the list. The second tap asks first.
        TestApp.click(screen, R.id.pageActionsLayout)
        assertTrue(AppUtils.isTrustMode(activity))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.pageList).visibility)
        TestApp.click(screen, R.id.pageActionsLayout)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // Back does not dismiss the confirmation, so it must be answered by a button. The negative
        // button is the one that turns the mode off.
        confirm.onBackPressed()
        assertTrue(confirm.isShowing)
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(AppUtils.isTrustMode(activity))
    }

    @Test
    fun simChoiceAsksForThePermissionThenSavesTheChoice() {
        val first = SimSelectionBottomSheetDialog()
        var sheet = show(first)
        // The header shows because the phone state permission is not held.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.radioHeader).visibility)
        // Denied at the prompt, which pauses and resumes the sheet: it is not asked again by itself.
        val asked = shadowOf(activity).lastRequestedPermission
        // The denial is delivered to the activity by hand, in place of the prompt.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        val manager = TestApp.navHost(activity).childFragmentManager
        // Dropping the sheet to STARTED and back to RESUMED mimics the pause and resume the prompt
        // causes. lastRequestedPermission staying the same object shows that no new request was
        // made.
        manager.beginTransaction().setMaxLifecycle(first, androidx.lifecycle.Lifecycle.State.STARTED).commitNow()
        manager.beginTransaction().setMaxLifecycle(first, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow()
        assertTrue(asked === shadowOf(activity).lastRequestedPermission)
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val subscriptions = activity.getSystemService(android.telephony.SubscriptionManager::class.java)
        // Two active SIMs are set up, with ids 1 and 2 in slots 0 and 1. With the permission
        // granted, a new sheet shows the options.
        shadowOf(subscriptions).setActiveSubscriptionInfos(
            org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
            org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo())
        sheet = show(SimSelectionBottomSheetDialog())
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.radioOptionsLayout).visibility)
        sheet.findViewById<RadioButton>(R.id.radioOptionTwo).performClick()
        // The second option stores subscription id 2 under SELECTED_SIM. The saved value is
        // therefore the id, not the slot index 1.
        assertEquals(2, app.util.PreferenceStore(activity).getInt(AppUtils.SELECTED_SIM, 0))
    }

    @Test
    fun shareSendsTheLinkByShortMessageOrTheApkThroughTheProvider() {
        val share = show(DialogShare())
        // The link option reveals the mobile field and its send button.
        TestApp.click(share, R.id.shareDlLink)
        assertEquals(View.VISIBLE, share.findViewById<View>(R.id.shareApkLayout2).visibility)
        share.findViewById<EditText>(R.id.edtMobile).setText("0912")
        TestApp.click(share, R.id.sendDownloadLink)
        // A four-digit number is refused by toast. An eleven-digit number then sends an SMS with
        // the download link once SMS permission is held.
        assertEquals(activity.getString(R.string.invalidMobileNumber), ShadowToast.getTextOfLatestToast())
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS)
        share.findViewById<EditText>(R.id.edtMobile).setText("09121234567")
        TestApp.click(share, R.id.sendDownloadLink)
        assertEquals("09121234567", TestApp.lastSms()!!.first)
        assertTrue(TestApp.lastSms()!!.second.contains("https://downloads.example/dl/app.apk"))

        // A fresh dialog is used for the apk path. Sharing the apk starts a chooser whose wrapped
        // send intent carries a stream uri under the app's provider authority.
        val apk = show(DialogShare())
        TestApp.click(apk, R.id.shareApkLayout)
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("ir.fennevel.android.provider", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.authority)
    }

    @Test
    fun supportCallsMailsAndOpensTheSite() {
        val support = TestApp.open(activity, R.id.support)
        // A dialog's usual minimum width, not the width of its narrowest child.
        assertTrue(support.width > activity.window.decorView.width / 2)
        // Each action starts its own intent: a dial, a chooser wrapping a mailto intent, and a
        // view of the site. Closing returns to home.
        TestApp.click(support, R.id.support_call)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02100000000", dial.data.toString())
        TestApp.click(support, R.id.support_email)
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.data.toString().startsWith("mailto:support@app.example"))
        TestApp.click(support, R.id.support_website)
        assertEquals("https://app.example", shadowOf(activity).nextStartedActivity.data.toString())
        TestApp.click(support, R.id.support_close)
        assertEquals(R.id.home, TestApp.currentId(activity))
    }
}
