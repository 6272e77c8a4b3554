/*
 * Initializes analytics, crash reporting, push messaging and logging when the process starts.
 * onCreate sets up Firebase and stores the analytics instance in the companion field for shared
 * use. It then sets fixed user properties and subscribes to the "normal" topic. Next it activates
 * Yandex Metrica inside a try, so a failure there is logged and startup continues. Logging and the
 * build-type log come last.
 */
package ir.fennevel.android

import androidx.multidex.MultiDex
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import app.res.BaseMultiDexApplication
import diagnostics.LogConfig
import ir.fennevel.android.data.local.AppRepository
import logging.AppLogger
import app.util.BuildInfo

class BaseApplication : BaseMultiDexApplication() {
    /**
     * Lazy, so the repository is built only on first access and not during onCreate.
     */
    private val database: AppRepository by lazy { AppRepository.getInstance(this) }

    private fun configureYandexMetrica() {
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY")
            .withLocationTracking(true)
            .withStatisticsSending(true)
            .withLogs()
            .build()
        YandexMetrica.activate(applicationContext, config)
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(applicationContext)
        // Any read of firebaseAnalytics before this assignment throws
        // UninitializedPropertyAccessException.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
        }
        MultiDex.install(this)
        firebaseAnalytics.setUserProperty("app_version", "40")
        firebaseAnalytics.setUserProperty("app_version_name", "1.2.2.w")
        firebaseAnalytics.setUserProperty("user_type", "normal")
        FirebaseMessaging.getInstance().subscribeToTopic("normal")
        try {
            configureYandexMetrica()
        } catch (e: Exception) {
            AppLogger.debug(e, "onCreate: ")
            e.printStackTrace()
        }
        AppLogger.install(LogConfig(false))
        BuildInfo().logBuildType()
    }

    companion object {
        /**
         * Shared across the app, and valid only once onCreate has assigned it.
         */
        lateinit var firebaseAnalytics: FirebaseAnalytics
    }
}
