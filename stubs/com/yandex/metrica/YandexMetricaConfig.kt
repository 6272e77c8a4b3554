// Stand-in for Yandex Metrica's configuration (not served here): keeps the location-tracking
// switch the app sets.
package com.yandex.metrica

class YandexMetricaConfig private constructor(val locationTracking: Boolean) {
    class Builder(apiKey: String) {
        private var locationTracking = false

        fun withLocationTracking(enabled: Boolean) = apply { locationTracking = enabled }
        /**
         * These two switches, and the API key, are not kept.
         */
        fun withStatisticsSending(enabled: Boolean) = this
        fun withLogs() = this
        fun build() = YandexMetricaConfig(locationTracking)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
