/*
 * Calls AppUtils.getFirebaseId only for its effect; the returned id is discarded.
 */
package util

import android.content.Context
import app.util.AppUtils

/**
 * Prepares what sign-up sends about this install: its id is made here if it does not exist yet.
 */
object ContextInitializer {
    fun initialize(context: Context) {
        AppUtils.getFirebaseId(context)
    }
}
