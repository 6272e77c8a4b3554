// Stand-in for Firebase's FirebaseApp (not served here): only the member the app calls.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var instance: FirebaseApp? = null

        /**
         * Never null here, unlike Firebase without configured options.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            instance?.takeIf { it.applicationContext == context.applicationContext }
                ?: FirebaseApp(context.applicationContext).also { instance = it }
    }
}
