// Stand-in for Firebase Crashlytics (not served here): takes logs, keys and exceptions and sends
// nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    /**
     * The setting is not stored; Crashlytics keeps it across launches.
     */
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}

    fun log(message: String) {}

    fun setCustomKey(key: String, value: Double) {}
    fun setCustomKey(key: String, value: Int) {}
    fun setCustomKey(key: String, value: String) {}

    fun recordException(throwable: Throwable) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
