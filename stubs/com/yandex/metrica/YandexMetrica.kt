// Stand-in for Yandex Metrica (not served here): activation keeps the configuration; nothing is
// sent.
package com.yandex.metrica

import android.content.Context

object YandexMetrica {
    var activeConfig: YandexMetricaConfig? = null
        private set

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        activeConfig = config
    }
}
