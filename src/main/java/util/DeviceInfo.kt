/*
 * Builds three display strings from Build fields and the system display metrics, such as 1080x2340
 * 440dpi. The system resources carry no app-level configuration.
 */
package util

import android.content.res.Resources
import android.os.Build

/**
 * The device details sent with a support email.
 */
object DeviceInfo {
    fun getDeviceModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun getAndroidVersion(): String = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

    fun getDisplayInfo(): String {
        val metrics = Resources.getSystem().displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels} ${metrics.densityDpi}dpi"
    }
}
