/*
 * Logs the app's version text together with the running Android release and build type.
 */
package app.util

import android.os.Build
import logging.AppLogger

/**
 * The build this app runs as.
 */
class BuildInfo {
    fun logBuildType() = AppLogger.info("version 1.2.2.w (40), Android %s, build type %s", Build.VERSION.RELEASE, Build.TYPE)
}
