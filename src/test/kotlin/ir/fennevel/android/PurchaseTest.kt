/*
 * Walks the plan purchase flows against the test backend. These cover the plans list opened
 * through the nav controller, the sheet that picks online or card-to-card payment, the ActivityPay
 * web page, and the premium check and transaction history screens. A plan is chosen by clicking
 * the plan button in a laid-out RecyclerView row, and the sheets that follow are found by tag in
 * the nav host's child fragment manager. Results are read from the backend records, the stored
 * premium state, toasts, the clipboard and the current nav destination.
 */
package ir.fennevel.android

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import ir.fennevel.android.ui.purchase.ActivityPay
import ir.fennevel.android.ui.purchase.ChoosePaymentWayFragment
import ir.fennevel.android.ui.purchase.CreditCardPaymentWayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private lateinit var activity: ActivityMain

    @Before
    fun setUp() = TestApp.reset()

    private fun launch() {
        activity = TestApp.launchMain()
        TestApp.settle()
    }

    /**
     * !! fails here when no fragment has that tag.
     */
    private fun byTag(tag: String) = TestApp.navHost(activity).childFragmentManager.findFragmentByTag(tag)!!

    private fun openPlans(): View {
        TestApp.navController(activity).navigate(R.id.plansDestination)
        TestApp.settle()
        return TestApp.current(activity).requireView()
    }

    /**
     * measure(0, 0) is unspecified, so rows take their natural height. A 3000 pixel tall layout
     * gives the positions the tests use a view holder.
     */
    private fun plans(screen: View) = screen.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1000, 3000) }

    private fun choose(screen: View, position: Int) {
        // The holder is null for a row that was not laid out, and !! turns that into a failure.
        plans(screen).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.planButton).performClick()
        TestApp.settle()
    }

    @Test
    fun plansListFromTheBackendAndAskLoggedOutUsersToSignIn() {
        launch()
        val screen = openPlans()
        assertEquals(3, plans(screen).adapter!!.itemCount)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.footerLayout).visibility)
        choose(screen, 0)
        // A signed-out user is told by toast to sign in and is taken to the login screen.
        assertEquals(activity.getString(R.string.loginRequired), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragmentLogin, TestApp.currentId(activity))
    }

    @Test
    fun plansOfflineOfferRetry() {
        launch()
        // With no active network, the screen shows its offline icon and a retry button instead of
        // loading plans.
        shadowOf(activity.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val screen = openPlans()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iconSix).visibility)
        assertTrue(screen.findViewById<TextView>(R.id.actionButton).text.contains(activity.getString(R.string.retry)))
        // While offline the adapter may not be set at all, so a missing one counts as zero rows.
        assertEquals(0, plans(screen).adapter?.itemCount ?: 0)
    }

    @Test
    fun onlinePaymentOpensThePayPageAndChecksPremiumOnReturn() {
        TestApp.signIn()
        launch()
        choose(openPlans(), 1)
        val sheet = byTag("show_choose_pay_way") as ChoosePaymentWayFragment
        TestApp.click(sheet.requireView(), R.id.actionCardBottomCard)
        // Picking this option and confirming starts ActivityPay for a result. The plan at position
        // 1 is sent as plan id 3.
        TestApp.click(sheet.requireView(), R.id.cardPrimaryButton)
        val pay = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ActivityPay::class.java.name, pay.intent.component!!.className)
        assertEquals(3, pay.intent.getIntExtra(ActivityPay.planIdExtraKey, 0))
        // The payment is marked at the backend before the result comes back, so the check run on
        // return finds the user premium.
        TestApp.backend.markPaid("09121234567", 3)
        shadowOf(activity).receiveResult(pay.intent, Activity.RESULT_OK, null)
        TestApp.settle()
        assertTrue(AppUtils.isGoldVersion(activity))
        assertTrue(AppUtils.readPremiumExpiry() > System.currentTimeMillis())
    }

    @Test
    fun payPageLoadsThePlanForTheUserAndClosesOnItsMarkers() {
        TestApp.signIn()
        val intent = Intent(TestApp.context, ActivityPay::class.java).putExtra(ActivityPay.planIdExtraKey, 3)
        val pay = Robolectric.buildActivity(ActivityPay::class.java, intent).setup().get()
        val web = pay.findViewById<WebView>(R.id.wv_payment)
        // The page url joins the base url, the plan id and the signed-in mobile number.
        assertEquals(TestApp.backend.baseUrl + "payment/pay/3/09121234567", shadowOf(web).lastLoadedUrl)
        // A url carrying this marker after the fragment sign makes the page finish the activity.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, TestApp.backend.baseUrl + "payment/done#closePaymentPageFaild")
        assertTrue(pay.isFinishing)
    }

    @Test
    fun cardToCardShowsTheCardCopiesItAndChecksThePayment() {
        TestApp.signIn()
        launch()
        choose(openPlans(), 0)
        val sheet = byTag("show_choose_pay_way") as ChoosePaymentWayFragment
        TestApp.click(sheet.requireView(), R.id.mainCard)
        TestApp.click(sheet.requireView(), R.id.cardPrimaryButton)
        val card = (byTag("showCreditCardPayWay") as CreditCardPaymentWayFragment).requireView()
        // The price is shown with a thousands separator, and the card number in groups of four.
        // The copy button puts the same sixteen digits on the clipboard without spaces.
        assertEquals("50,000", card.findViewById<TextView>(R.id.cardInfoLabel).text.toString())
        assertEquals("6037 9911 2233 4455", card.findViewById<TextView>(R.id.summaryDescriptionLabel).text.toString())
        TestApp.click(card, R.id.summaryFavoriteButton)
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("6037991122334455", clip.getItemAt(0).text.toString())
        // The backend has no payment for this user. The check therefore first shows the card
        // notice, then the not-verified toast, and the user stays on the plans.
        TestApp.click(card, R.id.summaryTagLabel)
        // The premium check opened from the payment says so when the payment is not confirmed yet.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.card_payment_notice)))
        assertEquals(activity.getString(R.string.payment_not_verified), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.plansDestination, TestApp.currentId(activity))
    }

    @Test
    fun paymentSheetsCloseWhenTheActivityIsMadeAgain() {
        TestApp.signIn()
        val controller = Robolectric.buildActivity(ActivityMain::class.java, Intent(TestApp.context, ActivityMain::class.java)).setup()
        activity = controller.get()
        TestApp.settle()
        choose(openPlans(), 0)
        TestApp.click(byTag("show_choose_pay_way").requireView(), R.id.mainCard)
        TestApp.click(byTag("show_choose_pay_way").requireView(), R.id.cardPrimaryButton)
        // recreate() hands back the controller holding the new activity, so activity is reassigned
        // before the test reads its manager.
        activity = controller.recreate().get()
        TestApp.settle()
        // Both sheets are gone after the activity is made again, while the nav destination is
        // kept.
        val manager = TestApp.navHost(activity).childFragmentManager
        assertEquals(null, manager.findFragmentByTag("show_choose_pay_way"))
        assertEquals(null, manager.findFragmentByTag("showCreditCardPayWay"))
        assertEquals(R.id.plansDestination, TestApp.currentId(activity))
    }

    @Test
    fun checkPremiumShowsTheJalaliExpiryOrClosesWhenNotPremium() {
        TestApp.signIn()
        launch()
        TestApp.navController(activity).navigate(R.id.checkPremium)
        TestApp.settle()
        // Without a payment, the check closes itself and leaves the user on home.
        assertEquals(R.id.home, TestApp.currentId(activity))
        assertFalse(AppUtils.isGoldVersion(activity))
        TestApp.backend.markPaid("09121234567", 12)
        // 2030-06-15 12:00 UTC is 25 Khordad 1409.
        TestApp.backend.users["09121234567"]!!.expiry = 1_907_755_200L
        TestApp.navController(activity).navigate(R.id.checkPremium)
        TestApp.settle()
        val message = TestApp.current(activity).requireView().findViewById<TextView>(R.id.message_text).text.toString()
        // The expiry is shown in year/month/day Jalali form. The message is also passed as the
        // assertion text, so a failure prints it.
        assertTrue(message, message.contains("1409/03/25"))
        assertTrue(AppUtils.isGoldVersion(activity))
    }

    @Test
    fun transactionHistoryNeedsSignInAndListsThePayments() {
        launch()
        TestApp.navController(activity).navigate(R.id.transactionHistoryDestination)
        TestApp.settle()
        // Signed out, the history screen shows the offline message as its title.
        assertEquals(activity.getString(R.string.message_offline), TestApp.current(activity).requireView().findViewById<TextView>(R.id.title_text).text.toString())
        TestApp.signIn()
        TestApp.backend.markPaid("09121234567", 1)
        TestApp.navController(activity).navigate(R.id.transactionHistoryDestination)
        TestApp.settle()
        val list = TestApp.current(activity).requireView().findViewById<RecyclerView>(R.id.recycler_list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertEquals(1, list.adapter!!.itemCount)
        // The row's title is the one the app shows for plan 1, the plan marked paid.
        assertEquals("یک ماهه", list.getChildAt(0).findViewById<TextView>(R.id.text_plan_title).text.toString())
    }
}
