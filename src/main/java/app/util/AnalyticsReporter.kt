/*
 * @JvmStatic makes each method a plain static call from Java. Every call builds a new Bundle, so
 * nothing carries over between events.
 */
package app.util

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ir.fennevel.android.BaseApplication

/**
 * Screen views and select events go to Firebase Analytics, exceptions to Crashlytics.
 */
object AnalyticsReporter {
    /**
     * screen_view with screen_name and screen_class matches the standard Analytics screen event.
     */
    @JvmStatic
    fun logScreenView(screenName: String, screenClass: String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_class", screenClass)
        BaseApplication.firebaseAnalytics.logEvent("screen_view", bundle)
    }

    @JvmStatic
    fun logSelectEvent(category: String, action: String, label: String) {
        val bundle = Bundle()
        bundle.putString("item_category", category)
        bundle.putString("item_name", action)
        bundle.putString("content_type", label)
        BaseApplication.firebaseAnalytics.logEvent("select_content", bundle)
    }

    /**
     * Records a non-fatal exception with no tag.
     */
    @JvmStatic
    fun reportException(t: Throwable) = FirebaseCrashlytics.getInstance().recordException(t)

    @JvmStatic
    fun reportError(tag: String, t: Throwable) {
        // The tag goes in first, so Crashlytics attaches it to the exception recorded next.
        FirebaseCrashlytics.getInstance().log(tag)
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
