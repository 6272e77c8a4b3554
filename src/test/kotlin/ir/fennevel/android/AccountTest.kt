/*
 * Drives sign-up and code entry through ActivityMain under Robolectric. Each test resets TestApp
 * and launches a fresh activity, fills the form's views, clicks and settles. It then checks the
 * saved user data, the navigation destination, the toasts, and TestApp.backend, the local server
 * that records users and issues codes. signUp and enterCode are the shared steps, and every click
 * is followed by TestApp.settle so the network answer and the navigation finish before the
 * asserts.
 */
package ir.fennevel.android

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var activity: ActivityMain

    @Before
    fun setUp() {
        TestApp.reset()
        activity = TestApp.launchMain()
    }

    private fun signUp(name: String, phone: String, accept: Boolean) {
        val form = TestApp.open(activity, R.id.fragmentLogin)
        form.findViewById<EditText>(R.id.user_name).setText(name)
        form.findViewById<EditText>(R.id.user_phone).setText(phone)
        form.findViewById<CheckBox>(R.id.signup_agree_cb).isChecked = accept
        form.findViewById<View>(R.id.continue_button).performClick()
        TestApp.settle()
    }

    /**
     * Types into the current destination's view, so it works only once the code screen is showing.
     */
    private fun enterCode(code: String) {
        val screen = TestApp.current(activity).requireView()
        screen.findViewById<EditText>(R.id.inputField).setText(code)
        screen.findViewById<View>(R.id.searchButton).performClick()
        TestApp.settle()
    }

    @Test
    fun signUpRegistersSavesTheUserAndAsksForTheCode() {
        signUp("Sara", "9121234567", accept = true)
        // The ten digits that were typed are saved, and keyed on the backend, with a leading 0
        // added.
        assertEquals("09121234567", AppUtils.getUserMobile(activity))
        assertEquals("Sara", AppUtils.getUserName(activity))
        assertTrue(TestApp.backend.users.containsKey("09121234567"))
        assertEquals(R.id.fragmentSMSValidation, TestApp.currentId(activity))
        // The code screen replaces the form, so Back returns home.
        assertTrue(TestApp.navController(activity).popBackStack())
        assertEquals(R.id.home, TestApp.currentId(activity))
    }

    @Test
    fun aNewSubmitWaitsForItsOwnAnswer() {
        val form = TestApp.open(activity, R.id.fragmentLogin)
        // The answer to an earlier, failed submit is still held by the form's view model.
        val login = TestApp.current(activity)
        // The fragment is passed as owner here. The failed User set here sits in registerResult
        // before the click, and the asserts show that the form neither toasts it nor stays, but
        // goes on to the code screen.
        androidx.lifecycle.ViewModelProvider(login)[app.viewmodel.SignUpViewModel::class.java].registerResult
            .value = ir.fennevel.android.data.remote.model.User(false, com.google.gson.JsonObject())
        form.findViewById<EditText>(R.id.user_name).setText("Sara")
        form.findViewById<EditText>(R.id.user_phone).setText("9121234567")
        form.findViewById<CheckBox>(R.id.signup_agree_cb).isChecked = true
        form.findViewById<View>(R.id.continue_button).performClick()
        TestApp.settle()
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.registerFailed)))
        assertEquals(R.id.fragmentSMSValidation, TestApp.currentId(activity))
    }

    @Test
    fun invalidFieldsAreRefusedWithTheirMessage() {
        // Each bad field gives its own message: first a blank name, then a three-digit phone, then
        // unchecked terms. None of them leaves the form or registers a user.
        signUp("", "9121234567", accept = true)
        assertEquals(activity.getString(R.string.sgn_error_2), ShadowToast.getTextOfLatestToast())
        signUp("Sara", "912", accept = true)
        assertEquals(activity.getString(R.string.sgn_error_4), ShadowToast.getTextOfLatestToast())
        signUp("Sara", "9121234567", accept = false)
        assertEquals(activity.getString(R.string.sgn_error_5), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragmentLogin, TestApp.currentId(activity))
        assertFalse(TestApp.backend.users.containsKey("09121234567"))
    }

    @Test
    fun termsLinkOpensTheRules() {
        // The link is the view with id error_text, and its click navigates straight to the rules
        // dialog.
        TestApp.open(activity, R.id.fragmentLogin).findViewById<View>(R.id.error_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.rulesDialog, TestApp.currentId(activity))
    }

    @Test
    fun rightCodeSignsInAndChecksPremium() {
        signUp("Sara", "9121234567", accept = true)
        // The account is marked paid before the code is sent, so the premium check after sign-in
        // finds it paid and sets gold.
        TestApp.backend.markPaid("09121234567", 1)
        enterCode(TestApp.backend.codeFor("09121234567")!!)
        assertTrue(AppUtils.isUserLoggedIn(activity))
        assertEquals(TestApp.backend.codeFor("09121234567"), AppUtils.getLastCode(activity))
        // Sign-in also broadcasts ACTION_UPDATE_PROFILE_UI, which Robolectric records on the
        // application.
        assertTrue(shadowOf(activity.application).broadcastIntents.any { it.action == "ACTION_UPDATE_PROFILE_UI" })
        assertEquals(R.id.checkPremium, TestApp.currentId(activity))
        assertTrue(AppUtils.isGoldVersion(activity))
        // Once its countdown closes the dialog, the home shows (not the used code screen), and Back
        // leaves the app.
        TestApp.settle(8000)
        assertEquals(R.id.home, TestApp.currentId(activity))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun codeAnswerReachesTheScreenMadeAgain() {
        // Built here rather than by launchMain, so the test keeps the controller that it needs for
        // recreate.
        val controller = org.robolectric.Robolectric.buildActivity(ActivityMain::class.java, android.content.Intent(TestApp.context, ActivityMain::class.java)).setup()
        activity = controller.get()
        signUp("Sara", "9121234567", accept = true)
        val screen = TestApp.current(activity).requireView()
        // The code is typed first. The monitor of TestApp.backend is then held across the click
        // and the recreate, so any backend work that locks on it waits until the new activity
        // exists.
        screen.findViewById<EditText>(R.id.inputField).setText(TestApp.backend.codeFor("09121234567"))
        // Turned while the backend checks the code: its answer reaches the screen made again.
        synchronized(TestApp.backend) {
            screen.findViewById<View>(R.id.searchButton).performClick()
            activity = controller.recreate().get()
        }
        TestApp.settle()
        // The recreated activity sees the stored sign-in and last code, so the verification answer
        // was handled after the turn.
        assertTrue(AppUtils.isUserLoggedIn(activity))
        assertEquals(TestApp.backend.codeFor("09121234567"), AppUtils.getLastCode(activity))
    }

    @Test
    fun wrongCodesFailThenLockOutForAMinute() {
        signUp("Sara", "9121234567", accept = true)
        enterCode("00000")
        assertEquals(activity.getString(R.string.verificationFailed), ShadowToast.getTextOfLatestToast())
        // Three wrong codes come in a row. The fourth try is refused even with the right code: the
        // button is disabled and nothing is saved.
        enterCode("11111")
        enterCode("22222")
        enterCode(TestApp.backend.codeFor("09121234567")!!)
        assertEquals(activity.getString(R.string.tooManyRequests), ShadowToast.getTextOfLatestToast())
        assertFalse(AppUtils.isUserLoggedIn(activity))
        assertFalse(TestApp.current(activity).requireView().findViewById<View>(R.id.searchButton).isEnabled)
    }

    @Test
    fun codeCheckNeedsTheNetwork() {
        signUp("Sara", "9121234567", accept = true)
        // A null active network makes the app see no connection, so the check stops at the toast
        // and the screen stays where it is.
        shadowOf(activity.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        enterCode("12345")
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragmentSMSValidation, TestApp.currentId(activity))
    }
}
