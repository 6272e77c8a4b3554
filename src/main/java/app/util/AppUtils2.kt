package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import ir.fennevel.android.receivers.Receiver
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID

/**
 * The app's session store (the default SharedPreferences, through PreferenceStore) and the helpers
 * that read it.
 */
object AppUtils2 {
    private const val SLIDER_SHOWN = "slider_shown"
    private const val USER_MOBILE = "user_mobile"
    private const val USER_NAME = "user_name"
    private const val MOBILE_COUNTRY = "mobile_country"
    private const val MOBILE_COUNTRY_CODE = "mobile_country_code"
    private const val LAST_CODE = "last_code"
    private const val LOGGED_IN = "logged_in"
    private const val TRUST_MODE = "trust_mode"
    private const val GOLD_VERSION = "gold_version"
    private const val FREE_REQUEST_COUNT = "free_request_count"
    private const val COUNTER = "counter"
    private const val FIREBASE_ID = "firebase_id"
    private const val COMMENT_SHOWN = "comment_shown"

    /** The SIM chosen in the SIM sheet: 0 the default SIM, 1 the first, 2 the second. */
    const val SELECTED_SIM = "selected_sim"

    private fun prefs(context: Context) = PreferenceStore(context)

    fun isSliderShown(context: Context): Boolean = prefs(context).getBoolean(SLIDER_SHOWN)
    fun setSliderShown(context: Context, shown: Boolean) = prefs(context).putBoolean(SLIDER_SHOWN, shown)

    /**
     * The signed-in mobile ("09…"), or null when nobody is signed in. Its type is the platform's:
     * callers that run only when signed in take it as a String.
     */
    fun getUserMobile(context: Context) = prefs(context).getString(USER_MOBILE)
    fun setUserMobile(context: Context, mobile: String) = prefs(context).putString(USER_MOBILE, mobile)
    fun getUserName(context: Context): String = prefs(context).getStringOrDefault(USER_NAME, "")
    fun setUserName(context: Context, name: String) = prefs(context).putString(USER_NAME, name)
    fun setMobileCountry(context: Context, country: String) = prefs(context).putString(MOBILE_COUNTRY, country)
    fun setMobileCountryCode(context: Context, code: String) = prefs(context).putString(MOBILE_COUNTRY_CODE, code)

    /** The last SMS code the backend accepted; it is sent with the mobile as the credentials. */
    fun getLastCode(context: Context): String = prefs(context).getStringOrDefault(LAST_CODE, "")
    fun setLastCode(context: Context, code: String) = prefs(context).putString(LAST_CODE, code)

    fun isUserLoggedIn(context: Context): Boolean = prefs(context).getBoolean(LOGGED_IN)
    fun setUserLoggedIn(context: Context, isLoggedIn: Boolean) = prefs(context).putBoolean(LOGGED_IN, isLoggedIn)

    /** True lets anyone track this phone; false limits it to the trusted users. */
    fun isTrustMode(context: Context): Boolean = prefs(context).getBoolean(TRUST_MODE)
    fun setTrustMode(context: Context, trustMode: Boolean) = prefs(context).putBoolean(TRUST_MODE, trustMode)

    /** Set from the backend's premium answers only. */
    fun isGoldVersion(context: Context): Boolean = prefs(context).getBoolean(GOLD_VERSION)
    fun setGoldVersion(context: Context, gold: Boolean) = prefs(context).putBoolean(GOLD_VERSION, gold)

    fun getFreeRequestCount(context: Context): Int = prefs(context).getInt(FREE_REQUEST_COUNT, 0)
    fun setFreeRequestCount(context: Context, count: Int) = prefs(context).putInt(FREE_REQUEST_COUNT, count)

    /** The usage counter reported to the backend. */
    fun getIntValue(context: Context): Int = prefs(context).getInt(COUNTER, 0)
    fun setIntValue(context: Context, value: Int) = prefs(context).putInt(COUNTER, value)

    /**
     * Resets the usage counter once the backend has received it.
     */
    fun clearAll(context: Context) = prefs(context).remove(COUNTER)

    fun setCommentShown(context: Context, shown: Boolean) = prefs(context).putBoolean(COMMENT_SHOWN, shown)

    /** This install's id, sent at sign-up as the push token; made once and kept. */
    fun getFirebaseId(context: Context): String {
        val store = prefs(context)
        return store.getString(FIREBASE_ID) ?: UUID.randomUUID().toString().also { store.putString(FIREBASE_ID, it) }
    }

    /**
     * Turns the SMS receiver on; the manifest declares it disabled until the app has started.
     */
    fun enableReceivers(context: Context) {
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, Receiver::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Sends a one-part SMS on the SIM chosen in the SIM sheet (the default SIM when none is chosen or that
     * SIM is gone).
     */
    fun sendSms(phone: String, text: String, context: Context) {
        val smsManager = smsManagerFor(context, prefs(context).getInt(SELECTED_SIM, 0))
        smsManager.sendTextMessage(phone, null, text, null, null)
    }

    private fun smsManagerFor(context: Context, sim: Int): SmsManager {
        if (sim > 0) {
            try {
                val subscriptions = context.getSystemService(SubscriptionManager::class.java).activeSubscriptionInfoList
                val subscription = subscriptions?.firstOrNull { it.simSlotIndex == sim - 1 }
                if (subscription != null) return SmsManager.getSmsManagerForSubscriptionId(subscription.subscriptionId)
            } catch (e: SecurityException) {
                AnalyticsReporter.reportException(e)
            }
        }
        return SmsManager.getDefault()
    }

    /** Groups the digits by thousands, e.g. 250000 gives "250,000". */
    fun formatNumber(number: Int): String = NumberFormat.getNumberInstance(Locale.US).format(number)

    /** Splits a card number into groups of four: "6037 9911 2233 4455". */
    fun formatCardNumber(cardNumber: String): String = cardNumber.replace(" ", "").chunked(4).joinToString(" ")

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("card", text))
    }
}
