package diagnostics

/**
 * How AppLogger logs: with [debug] every message goes to logcat, else nothing is logged.
 */
class LogConfig(val debug: Boolean)
