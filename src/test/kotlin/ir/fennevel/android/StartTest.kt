package ir.fennevel.android

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.util.AppUtils
import ir.fennevel.android.ui.activity.ActivitySplash
import ir.fennevel.android.ui.intro.ActivitySliders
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
class StartTest {
    @Before
    fun setUp() = TestApp.reset()

    /**
     * Starts the splash with the given extras (setClass retargets the intent at ActivitySplash, so
     * only its extras matter), checks that the label 1.2.2.w is on screen, lets the splash hand
     * off and returns the intent it started next.
     */
    private fun splashThrough(extras: Intent = Intent()): Intent {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java, extras.setClass(TestApp.context, ActivitySplash::class.java)).setup().get()
        assertTrue(splash.window.decorView.findViewsWithText("1.2.2.w"))
        // Robolectric's main looper is paused, so delayed posts run only when its clock is
        // advanced; a splash delay longer than two seconds would leave it unfinished and fail the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(splash.isFinishing)
        return shadowOf(splash.application).nextStartedActivity
    }

    /**
     * True when any view under this one shows text; FIND_VIEWS_WITH_TEXT matches text that
     * contains the search string, ignoring case, so a longer label that includes it also matches.
     */
    private fun android.view.View.findViewsWithText(text: String): Boolean =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun splashOpensTheIntroOnFirstRunElseMainForwardingExtras() {
        // BaseApplication has started analytics, Metrica and the push topic.
        assertEquals("normal", BaseApplication.firebaseAnalytics.userProperties["user_type"])
        assertTrue(com.google.firebase.messaging.FirebaseMessaging.getInstance().topics.contains("normal"))
        assertTrue(com.yandex.metrica.YandexMetrica.activeConfig!!.locationTracking)
        // With the slider not yet marked shown, the splash opens the intro.
        assertEquals(ActivitySliders::class.java.name, splashThrough().component!!.className)
        // Once the slider is marked shown, the splash opens ActivityMain instead and passes on the
        // extras it received, here type set to 3.
        AppUtils.setSliderShown(TestApp.context, true)
        val next = splashThrough(Intent().putExtra("type", "3"))
        assertEquals(ActivityMain::class.java.name, next.component!!.className)
        assertEquals("3", next.getStringExtra("type"))
    }

    @Test
    fun introTurnsPagesThenTheTitleSkipsToTheLastAndFinishes() {
        val intro = Robolectric.buildActivity(ActivitySliders::class.java).setup().get()
        val pager = intro.findViewById<androidx.viewpager.widget.ViewPager>(app.res.ViewIds.onboardingPager)
        assertEquals(3, pager.adapter!!.count)
        // The icon moves the pager from page 0 to 1 and the first title tap moves it to 2; on the
        // last page (index 2 of 3) the next title tap instead marks the slider shown, starts
        // ActivityMain and finishes the intro.
        intro.findViewById<android.view.View>(app.res.ViewIds.onboardingIcon).performClick()
        assertEquals(1, pager.currentItem)
        val title = intro.findViewById<TextView>(app.res.ViewIds.onboardingTitle)
        title.performClick()
        assertEquals(2, pager.currentItem)
        title.performClick()
        assertTrue(AppUtils.isSliderShown(intro))
        assertEquals(ActivityMain::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun permissionsPageFinishesOnceGrantedAndOpensTheRules() {
        val intro = Robolectric.buildActivity(ActivitySliders::class.java).setup().get()
        val pager = intro.findViewById<androidx.viewpager.widget.ViewPager>(app.res.ViewIds.onboardingPager)
        // Index 2 is the permissions page; the idle runs whatever the page change posted before
        // the test looks up its views.
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        // labelEleven opens the rules dialog, which the permissions page shows in its own child
        // fragment manager under the tag DIALOG_RULES.
        intro.findViewById<android.view.View>(app.res.ViewIds.labelEleven).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = intro.supportFragmentManager.fragments.first { it is app.ui.intro.PermissionsSliderFragment }
        assertTrue(page.childFragmentManager.findFragmentByTag("DIALOG_RULES") is ir.fennevel.android.ui.dialog.DialogRules)
        // With all five permissions granted beforehand, a tap on detailsButton marks the slider
        // shown and starts ActivityMain, as the two assertions below check.
        shadowOf(intro.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)
        page.requireView().findViewById<android.view.View>(app.res.ViewIds.detailsButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppUtils.isSliderShown(intro))
        assertEquals(ActivityMain::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
    }

    @Test
    fun permissionsAreAskedAgainAfterADenialAndDeniedForGoodOpenTheAppSettings() {
        val intro = Robolectric.buildActivity(ActivitySliders::class.java).setup().get()
        intro.findViewById<androidx.viewpager.widget.ViewPager>(app.res.ViewIds.onboardingPager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val page = intro.supportFragmentManager.fragments.first { it is app.ui.intro.PermissionsSliderFragment }
        // Taps detailsButton, takes the permission request it produced, sets whether Android would
        // show a rationale for each permission, then delivers an all-denied result to the activity
        // as the system dialog would.
        fun askAndDeny(rationale: Boolean) {
            page.requireView().findViewById<android.view.View>(app.res.ViewIds.detailsButton).performClick()
            val request = shadowOf(intro).lastRequestedPermission
            // The rationale flag is set before the result is delivered, so it is in place when the
            // denial is handled; false after a denial is how Android reports a permission denied
            // for good.
            request.requestedPermissions.forEach { shadowOf(intro.packageManager).setShouldShowRequestPermissionRationale(it, rationale) }
            intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Denied once (a rationale to show): the page stays, and its button asks again.
        askAndDeny(rationale = true)
        val first = shadowOf(intro).lastRequestedPermission
        askAndDeny(rationale = false)
        // A new request object shows that the button asked again after the first denial; the
        // second denial, with no rationale, then opens the app's details page in the system
        // settings.
        assertTrue(first !== shadowOf(intro).lastRequestedPermission)
        val settings = shadowOf(intro).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The package URI names the app's own package id.
        assertEquals("package:ir.fennevel.android", settings.data.toString())
    }

    @Test
    fun supportPageOpensTelegramAndWhatsapp() {
        val intro = Robolectric.buildActivity(ActivitySliders::class.java).setup().get()
        // Index 1 is the support page; each icon tap is checked through the data URI of the intent
        // it started.
        intro.findViewById<androidx.viewpager.widget.ViewPager>(app.res.ViewIds.onboardingPager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val page = intro.supportFragmentManager.fragments.first { it is app.ui.intro.SupportSliderFragment }.requireView()
        page.findViewById<android.view.View>(app.res.ViewIds.iconThree).performClick()
        assertEquals("https://t.me/example_support", shadowOf(intro).nextStartedActivity.data.toString())
        page.findViewById<android.view.View>(app.res.ViewIds.iconFive).performClick()
        assertEquals("https://api.whatsapp.com/send?phone=989000000000", shadowOf(intro).nextStartedActivity.data.toString())
    }
}
