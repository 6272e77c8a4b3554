// Stand-in for Firebase Analytics (not served here): keeps the user properties it is given, in
// memory; events are taken and sent nowhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    val userProperties = mutableMapOf<String, String?>()

    /**
     * Stores any name and value; Analytics rejects overlong or reserved names.
     */
    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun logEvent(name: String, params: Bundle?) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
