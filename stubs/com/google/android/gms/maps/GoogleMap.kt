// Stand-in for the Google Maps SDK (not served here): a map object that keeps the markers,
// circles, camera and settings it is given. Nothing is drawn.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor() {
    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    class UiSettings {
        var isZoomControlsEnabled = false
        var isCompassEnabled = false
    }

    val markers = mutableListOf<Marker>()
    val circles = mutableListOf<Circle>()
    val uiSettings = UiSettings()
    var cameraPosition = CameraPosition(null, 2f)
        private set
    var mapType = MAP_TYPE_NORMAL
    var isMyLocationEnabled = false
    private var cameraIdleListener: OnCameraIdleListener? = null

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom)
        // Calls the idle listener at once, inside this call, whereas the Maps SDK reports idle
        // later, once the camera has stopped moving.
        cameraIdleListener?.onCameraIdle()
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions): Marker? = Marker(options).also { markers.add(it) }

    fun addCircle(options: CircleOptions): Circle = Circle(options).also { circles.add(it) }

    /**
     * Padding is ignored here.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    fun clear() {
        markers.clear()
        circles.clear()
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_HYBRID = 4
    }
}
