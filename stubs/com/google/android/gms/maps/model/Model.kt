// Stand-in for the Maps SDK's model classes (not served here): plain holders of what the app sets.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/**
 * Keeps the numbers as given, unlike the Maps SDK, which clamps latitude to -90..90 and wraps
 * longitude into -180..180.
 */
data class LatLng(val latitude: Double, val longitude: Double)

data class CameraPosition(val target: LatLng?, val zoom: Float)

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap) = BitmapDescriptor(bitmap)
}

class MarkerOptions {
    var position: LatLng? = null; private set
    var title: String? = null; private set
    var snippet: String? = null; private set
    var icon: BitmapDescriptor? = null; private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker internal constructor(val options: MarkerOptions) {
    /**
     * Does nothing here.
     */
    fun showInfoWindow() {}
}

class CircleOptions {
    var center: LatLng? = null; private set
    var radius = 0.0; private set
    var strokeColor = 0; private set
    var fillColor = 0; private set

    fun center(center: LatLng?) = apply { this.center = center }
    fun radius(radius: Double) = apply { this.radius = radius }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun fillColor(color: Int) = apply { fillColor = color }
}

class Circle internal constructor(val options: CircleOptions)
