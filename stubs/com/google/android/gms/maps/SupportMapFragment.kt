// Stand-in for the Maps SDK's SupportMapFragment and its helpers (not served here): an empty
// view whose map is handed to getMapAsync's callback once the view exists.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

object MapsInitializer {
    /**
     * Always 0, the SDK's success code; the real call can return a failure code.
     */
    @JvmStatic
    fun initialize(context: Context): Int = 0
}

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()
    private val callbacks = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post { deliver() }
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        callbacks.add(callback)
        view?.post { deliver() }
    }

    /** The map is ready while this fragment's view exists; a callback waits for that. */
    private fun deliver() {
        if (view == null) return
        callbacks.toList().also { callbacks.clear() }.forEach { it.onMapReady(map) }
    }
}
