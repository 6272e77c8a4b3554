// Stand-in for Firebase Crashlytics (not served here): keeps logs, keys and exceptions in memory
// while collection is on, instead of sending them.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    private var enabled = false
    val logs = mutableListOf<String>()
    val customKeys = mutableMapOf<String, Any>()
    val exceptions = mutableListOf<Throwable>()

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun log(message: String) {
        if (enabled) logs.add(message)
    }

    fun setCustomKey(key: String, value: Double) = putKey(key, value)
    fun setCustomKey(key: String, value: Int) = putKey(key, value)
    fun setCustomKey(key: String, value: String) = putKey(key, value)

    private fun putKey(key: String, value: Any) {
        if (enabled) customKeys[key] = value
    }

    fun recordException(throwable: Throwable) {
        if (enabled) exceptions.add(throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
