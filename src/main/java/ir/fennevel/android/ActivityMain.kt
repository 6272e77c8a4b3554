/*
 * Hosts the main screen and acts on extras that arrive with a launch intent or with a later new
 * intent. Both onCreate and onNewIntent pass the extras to handleExtras. It schedules a delayed
 * track call to Receiver and then dispatches on the numeric notification type to open a link, open
 * the store page or show the plans dialog. attachBaseContext applies the Persian locale before the
 * base context is attached. The view binding lives in a nullable field that onCreate sets and
 * onDestroy clears.
 */
package ir.fennevel.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatDelegate
import ir.fennevel.android.databinding.FragmentHostBinding
import ir.fennevel.android.receivers.Receiver
import ir.fennevel.android.ui.purchase.FragmentPlans
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import notification.NotificationData
import app.util.AnalyticsReporter
import app.util.AppUtils

class ActivityMain : BaseActivity() {
    private var _binding: FragmentHostBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it, so only use
     * it between those two calls.
     */
    private val binding get() = _binding!!

    /**
     * Handles the track id and the notification action carried in the extras.
     *
     * @param bundle The extras sent with the onCreate or onNewIntent methods.
     */
    private fun handleExtras(bundle: Bundle) {
        scheduleTrackReceiver(bundle)
        handleDeepLink(bundle)
    }

    private fun handleDeepLink(bundle: Bundle) {
        val notificationData = NotificationData(bundle)
        val pathUrl: String? = notificationData.link
        // Extras without a type do nothing. Any parsed type other than 0 to 3 matches no branch
        // and is ignored.
        val actionType = notificationData.type ?: return
        when (actionType.toInt()) {
            // Open the link, adding https:// when it does not start with http
            0 -> {
                try {
                    if (pathUrl!!.startsWith("http")) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pathUrl)))
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://${pathUrl}")))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AnalyticsReporter.reportException(e)
                }
            }

            // Open the store page, falling back to the link
            1 -> {
                val appPackage = "ir.fennevel.android"
                // The store page is built from this app's own package. If no activity can handle
                // it, startActivity throws and the notification link is tried instead.
                val webLink = "http://play.google.com/store/apps/details?id=$appPackage"
                val launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webLink))
                try {
                    startActivity(launchIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AnalyticsReporter.reportException(e)
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pathUrl)))
                    } catch (retryError: Exception) {
                        retryError.printStackTrace()
                        AnalyticsReporter.reportException(retryError)
                    }
                }
            }

            // Open the link as it is
            2 -> {
                // The fallback below parses pathUrl, which was read from this same link property,
                // so it retries the same address.
                val launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(notificationData.link))
                try {
                    startActivity(launchIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pathUrl)))
                    } catch (retryError: Exception) {
                        retryError.printStackTrace()
                    }
                    AnalyticsReporter.reportException(e)
                }
            }

            // Show the plans dialog
            3 -> {
                showPlansDialog()
            }
        }
    }

    private fun showPlansDialog() {
        FragmentPlans().show(supportFragmentManager, "dialog_fragment_plans")
    }

    /**
     * Passes the track id to [Receiver] after a short delay when the extras contain KEY_TRACK_ID.
     *
     * @param intentExtras The extras sent with the onCreate or onNewIntent methods.
     */
    private fun scheduleTrackReceiver(intentExtras: Bundle) {
        if (intentExtras.containsKey("KEY_TRACK_ID")) {
            // GlobalScope is not cancelled with the activity, so the call runs 2000 ms later even
            // if the screen is gone. It uses applicationContext rather than the activity for that
            // reason.
            GlobalScope.launch(Dispatchers.Main) {
                delay(2000)
                // The key was checked above, so this reads the sent value rather than the default
                // 0.
                val trackId = intentExtras.getInt("KEY_TRACK_ID")
                Receiver.notifyTrack(trackId, applicationContext)
            }
        }
    }

    /**
     * The default locale and the context's configuration are both set to "fa". Failures are
     * reported and never stop startup.
     */
    private fun setPersianLocale(context: Context) {
        try {
            val locale = Locale("fa")
            Locale.setDefault(locale)
            val configuration = context.resources.configuration
            configuration.setLocale(locale)
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsReporter.reportError("set language", e)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale is applied to newBase before super attaches it, so the activity starts with
        // that configuration.
        setPersianLocale(newBase)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature must be requested before any content view is set, so this comes
        // first.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        _binding = FragmentHostBinding.inflate(layoutInflater)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setContentView(binding.root)
        intent.extras?.let {
            handleExtras(it)
        }
        // Runs after the extras are handled, on every creation of the activity.
        AppUtils.enableReceivers(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that this.intent and later reads see the new extras rather
        // than the launch ones.
        setIntent(intent)
        this.intent.extras?.let {
            handleExtras(it)
        }
    }
}
