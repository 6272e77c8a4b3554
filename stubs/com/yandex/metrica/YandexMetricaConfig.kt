// Stand-in for Yandex Metrica's configuration (not served here): the API key and the switches
// the app sets.
package com.yandex.metrica

class YandexMetricaConfig private constructor(
    val apiKey: String,
    val locationTracking: Boolean,
    val statisticsSending: Boolean,
    val logs: Boolean,
) {
    class Builder(private val apiKey: String) {
        private var locationTracking = false
        private var statisticsSending = false
        private var logs = false

        fun withLocationTracking(enabled: Boolean) = apply { locationTracking = enabled }
        fun withStatisticsSending(enabled: Boolean) = apply { statisticsSending = enabled }
        fun withLogs() = apply { logs = true }
        fun build() = YandexMetricaConfig(apiKey, locationTracking, statisticsSending, logs)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
