/*
 * A thin pass-through to Timber: every method forwards its arguments unchanged to the Timber call
 * of the same level.
 */
package logging

import diagnostics.LogConfig
import timber.log.Timber

/**
 * The app's logger, over Timber. Messages logged before [install] plants a tree are dropped.
 * Format arguments follow String.format.
 */
object AppLogger {
    /**
     * Only a debug config plants a tree, and each call plants one more, so installing twice logs
     * every message twice.
     */
    fun install(config: LogConfig) {
        if (config.debug) Timber.plant(Timber.DebugTree())
    }

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun debug(t: Throwable, message: String) = Timber.d(t, message)
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)
    fun warn(message: String) = Timber.w(message)
    fun error(message: String) = Timber.e(message)
    fun error(t: Throwable) = Timber.e(t)
    fun error(t: Throwable, message: String) = Timber.e(t, message)
}
