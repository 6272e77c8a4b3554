/*
 * Every request, whether for one permission or for all of them, uses the same request code, so
 * results can't be told apart by code alone.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The runtime permissions the app asks for. The first three (location, send and receive SMS) are
 * the core ones that tracking needs.
 */
object PermissionHelper {
    /**
     * The order matters. hasPermission takes an index and hasCorePermissions checks positions 0 to
     * 2, so adding an entry before them shifts both.
     */
    val requiredPermissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.SEND_SMS,
        Manifest.permission.RECEIVE_SMS,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CONTACTS,
    )

    /** The request code PermissionsSliderFragment handles. */
    const val REQUEST_CODE = 22

    /**
     * An index outside 0..4 throws ArrayIndexOutOfBoundsException.
     */
    fun hasPermission(index: Int, context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, requiredPermissions[index]) == PackageManager.PERMISSION_GRANTED

    /**
     * Stops at the first permission that is not granted.
     */
    fun hasCorePermissions(context: Context): Boolean = (0..2).all { hasPermission(it, context) }

    fun requestAllPermissions(activity: Activity) = ActivityCompat.requestPermissions(activity, requiredPermissions, REQUEST_CODE)

    /**
     * A null activity requests nothing.
     */
    fun requestPermission(activity: Activity?, permission: String) {
        if (activity != null) ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
    }
}
