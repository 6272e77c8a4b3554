/*
 * Shows the payment page for one plan inside a WebView. The page address is built from the plan id
 * in the launching intent's extras and the user's mobile number. The page ends the flow by
 * navigating to a URL that carries a success or a failure marker. The WebView client then records
 * that outcome in the companion's shared flag and closes the screen. The back arrow and a popup
 * menu let the user leave or reload the page.
 */
package ir.fennevel.android.ui.purchase

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import logging.AppLogger
import app.res.AppComponent
import ir.fennevel.android.R
import app.util.AnalyticsReporter
import app.util.AppUtils

class ActivityPay : HiltPayActivity() {

    private val TAG = ActivityPay::class.java.simpleName

    /**
     * Shows the notice snackbar, anchored to the WebView, when AppUtils.hasInternetTransport
     * returns true for the application context.
     */
    private fun checkConnectionAndNotify(webView: WebView) {
        if (AppUtils.hasInternetTransport(applicationContext))
            AppUtils.showSnackbar(webView, getString(R.string.internet_transport_notice))
    }

    /**
     * Suppresses the lint warning raised by enabling JavaScript on the WebView below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pay)
        val wvPayment: WebView = findViewById(R.id.wv_payment)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val imgArrow = findViewById<ImageView>(R.id.img_arrow)
        val imgMenu = findViewById<ImageView>(R.id.img_menu)

        wvPayment.getSettings().setJavaScriptEnabled(true)
        wvPayment.setWebViewClient(WebViewClient())
        wvPayment.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)

        // Throws if the activity is started without extras; getInt returns 0 when the plan id key
        // is absent.
        val extras = intent.getExtras()!!
        val planId = extras.getInt(planIdExtraKey)
        // No separator is added after baseUrl, so it must end with a slash; for plan 7 this gives
        // baseUrl + "payment/pay/7/" + the user's mobile.
        var payUrl = "${AppComponent.baseUrl}payment/pay/$planId/${AppUtils.getUserMobile(applicationContext)}"
        val title = "https://www.example/api/v1/payment"

        tvTitle.text = title
        checkConnectionAndNotify(wvPayment)

        wvPayment.getSettings().setUseWideViewPort(true)

        wvPayment.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)

        wvPayment.loadUrl(payUrl)

        val giraffe = AnalyticsReporter
        giraffe.logSelectEvent("Purchase", "Action", "in web view payment")
        giraffe.logScreenView("Payment", "ActivityPay")

        // Replaces the plain WebViewClient set earlier, so navigations from the page pass through
        // these checks.
        wvPayment.setWebViewClient(object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // A substring match, so the marker counts anywhere in the URL; the success marker
                // is checked first.
                if (url.contains("#closePaymentPageSuccess")) {
                    setPaymentSucceeded(true)
                    finish()
                } else if (url.contains("#closePaymentPageFaild")) {
                    setPaymentSucceeded(false)
                    finish()
                }
                view.loadUrl(url)
                return false // Allow WebView to load URL
            }

             override fun onPageFinished(view: WebView, url: String) {}

        })

        AppLogger.info("onCreate: $payUrl")
        wvPayment.loadUrl(payUrl)

        // Click listener for the arrow
        imgArrow.setOnClickListener {
            // finish() is called first, and then the back press is also dispatched.
            finish()
            onBackPressedDispatcher.onBackPressed()
        }

        imgMenu.setOnClickListener { v ->
            val popupMenu: PopupMenu = PopupMenu(this, v)
            popupMenu.inflate(R.menu.menu_create_share)
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->

                when (item.itemId) {
                    // Reloads the current page of the WebView rather than payUrl.
                    R.id.action_reload -> wvPayment.reload()
                    R.id.action_close -> {
                        finish()
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                false
            })
        }

    }

    companion object {
        /**
         * Companion state, so one value is shared by every instance in the process.
         */
        private var paymentSucceeded = false

        @JvmField
        var planIdExtraKey: String = "KEY_PLAN_ID"

        /**
         * Called from the WebView client with true or false, depending on which marker the page
         * navigated to.
         */
        fun setPaymentSucceeded(succeeded: Boolean) {
            paymentSucceeded = succeeded
        }
    }
}
