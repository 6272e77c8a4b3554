package ir.fennevel.android

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.util.AppUtils2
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

    private fun open(destination: Int): View {
        TestApp.navController(activity).navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
        return current().requireView()
    }

    private fun current(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.fragments.last()

    private fun currentId() = TestApp.navController(activity).currentDestination!!.id

    private fun signUp(name: String, phone: String, accept: Boolean) {
        val form = open(R.id.fragmentLogin)
        form.findViewById<EditText>(R.id.user_name).setText(name)
        form.findViewById<EditText>(R.id.user_phone).setText(phone)
        form.findViewById<CheckBox>(R.id.signup_agree_cb).isChecked = accept
        form.findViewById<View>(R.id.continue_button).performClick()
        TestApp.settle()
    }

    private fun enterCode(code: String) {
        val screen = current().requireView()
        screen.findViewById<EditText>(R.id.inputField).setText(code)
        screen.findViewById<View>(R.id.searchButton).performClick()
        TestApp.settle()
    }

    @Test
    fun signUpRegistersSavesTheUserAndAsksForTheCode() {
        signUp("Sara", "9121234567", accept = true)
        assertEquals("09121234567", AppUtils2.getUserMobile(activity))
        assertEquals("Sara", AppUtils2.getUserName(activity))
        assertTrue(TestApp.backend.users.containsKey("09121234567"))
        assertEquals(R.id.fragmentSMSValidation, currentId())
        // The code screen replaces the form, so Back returns home.
        assertTrue(TestApp.navController(activity).popBackStack())
        assertEquals(R.id.home, currentId())
    }

    @Test
    fun invalidFieldsAreRefusedWithTheirMessage() {
        signUp("", "9121234567", accept = true)
        assertEquals(activity.getString(R.string.sgn_error_2), ShadowToast.getTextOfLatestToast())
        signUp("Sara", "912", accept = true)
        assertEquals(activity.getString(R.string.sgn_error_4), ShadowToast.getTextOfLatestToast())
        signUp("Sara", "9121234567", accept = false)
        assertEquals(activity.getString(R.string.sgn_error_5), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragmentLogin, currentId())
        assertFalse(TestApp.backend.users.containsKey("09121234567"))
    }

    @Test
    fun termsLinkOpensTheRules() {
        open(R.id.fragmentLogin).findViewById<View>(R.id.error_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.rulesDialog, currentId())
    }

    @Test
    fun rightCodeSignsInAndChecksPremium() {
        signUp("Sara", "9121234567", accept = true)
        TestApp.backend.markPaid("09121234567", 1)
        enterCode(TestApp.backend.codeFor("09121234567")!!)
        assertTrue(AppUtils2.isUserLoggedIn(activity))
        assertEquals(TestApp.backend.codeFor("09121234567"), AppUtils2.getLastCode(activity))
        assertTrue(shadowOf(activity.application).broadcastIntents.any { it.action == "ACTION_UPDATE_PROFILE_UI" })
        assertEquals(R.id.checkPremium, currentId())
        assertTrue(AppUtils2.isGoldVersion(activity))
    }

    @Test
    fun wrongCodesFailThenLockOutForAMinute() {
        signUp("Sara", "9121234567", accept = true)
        enterCode("00000")
        assertEquals(activity.getString(R.string.verificationFailed), ShadowToast.getTextOfLatestToast())
        enterCode("11111")
        enterCode("22222")
        enterCode(TestApp.backend.codeFor("09121234567")!!)
        assertEquals(activity.getString(R.string.tooManyRequests), ShadowToast.getTextOfLatestToast())
        assertFalse(AppUtils2.isUserLoggedIn(activity))
        assertFalse(current().requireView().findViewById<View>(R.id.searchButton).isEnabled)
        enterCode("12345")
        assertEquals(activity.getString(R.string.tooManyRequests), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun codeCheckNeedsTheNetwork() {
        signUp("Sara", "9121234567", accept = true)
        shadowOf(activity.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        enterCode("12345")
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragmentSMSValidation, currentId())
    }
}
