/*
 * Shows a tracked location on a Google map. In onCreateView the fragment inflates its layout,
 * requests the map asynchronously and registers a broadcast receiver. Update broadcasts carry a
 * track id, which is stored in shared companion state and, once onMapReady has set mapReady, drawn
 * as a marker with an accuracy circle and a camera zoom. onMapReady replays any stored id, and
 * onDestroyView unregisters the receiver, resets the flag and clears the map. On first launch, a
 * dialog appears 3 s after a track is shown, and its action runs the callback given to
 * setOnReadyCallback.
 */
package app.map

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ir.fennevel.android.databinding.RootLayoutBinding
import logging.AppLogger
import app.model.Tracker
import app.res.ColorResources
import app.res.DimenResources
import app.res.StringIds
import app.res.ViewIds
import app.ui.purchase.PremiumDialog
import app.util.AnalyticsReporter
import app.util.AppUtils
import app.util.PermissionHelper
import app.util.formatTimeLabel
import app.viewmodel.TrackerViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import ir.fennevel.android.ui.location.HiltBottomLocationFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class MapFragment :
    HiltBottomLocationFragment(),
    OnMapReadyCallback {

    /**
     * Assigned only in onMapReady, so calls made through map? do nothing before the map exists.
     */
    private var map: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    private var updateReceiver: BroadcastReceiver? = null
    private var binding: RootLayoutBinding? = null
    /**
     * Defaults to a no-op until setOnReadyCallback replaces it.
     */
    private var onReadyCallback: () -> Unit = {}

    private val viewModel: TrackerViewModel by viewModels()

    /**
     * Throws if used before onCreateView or after onDestroyView has cleared binding.
     */
    private val getBinding: RootLayoutBinding
        get() = binding!!

    private val getMapFragment: SupportMapFragment
        get() = mapFragment!!

    /**
     * At zoom 18.5 or more the map becomes hybrid, and below that it becomes normal. For example,
     * the zoom of 17 used by showTrack keeps it normal, while pinching to 19 switches it to
     * hybrid. Each type is assigned only when it differs from the current one.
     */
    private fun applyMapTypeForZoom(map: GoogleMap) {
        val currentZoom = map.cameraPosition.zoom
        if (currentZoom >= 18.5) {
            if (map.mapType != GoogleMap.MAP_TYPE_HYBRID) {
                map.mapType = GoogleMap.MAP_TYPE_HYBRID
            }
        } else {
            if (map.mapType != GoogleMap.MAP_TYPE_NORMAL) {
                map.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        }
    }

    private fun setupCameraIdleListener() {
        // Does nothing when called before the map is available.
        val currentMap = map ?: return
        currentMap.setOnCameraIdleListener {
            applyMapTypeForZoom(currentMap)
        }
    }

    private fun initMap() {
        // The cast throws if the child fragment under this id is missing or of another type.
        // getMapAsync later calls onMapReady on this fragment.
        mapFragment = childFragmentManager.findFragmentById(ViewIds.mapFragment) as SupportMapFragment
        getMapFragment.getMapAsync(this)
        try {
            // A failure here is logged and reported, but view creation goes on.
            MapsInitializer.initialize(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsReporter.reportError("map", e)
        }
    }

    private fun registerUpdateReceiver() {
        updateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The filter admits only the two actions handled below.
                when (intent.action!!) {
                    "ACTION_UPDATE_UI" -> {
                        // Updates that arrive before onMapReady are logged and dropped here.
                        if (mapReady) {
                            handleIntent(intent)
                        } else {
                            AppLogger.warn("onReceive: map not ready")
                        }
                    }

                    "ACTION_NOT_ALLOW" -> {
                        AppUtils.showToast(getString(StringIds.locationNotAllowed), this@MapFragment.context)
                    }

                    else -> {
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_UPDATE_UI")
        intentFilter.addAction("ACTION_NOT_ALLOW")
        // From API 33 not exported, so only broadcasts sent from this app are delivered.
        if (Build.VERSION.SDK_INT >= 33) {
            requireActivity().registerReceiver(updateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().registerReceiver(updateReceiver, intentFilter)
        }
    }

    // Moves the map's built-in button (view id 2) above the zoom controls
    @SuppressLint("ResourceType")
    private fun positionZoomButton() {
        // These lookups throw if the views are absent, so onMapReady calls this method only after
        // finding the view with id 1.
        val zoom: View = getMapFragment.view!!.findViewById(1)
        val btnMyLocation = zoom.parent as View
        val btnZoom = (btnMyLocation.findViewById<View>(2).layoutParams as RelativeLayout.LayoutParams)
        // An anchor of 0 clears the rule; RelativeLayout.TRUE then sets it again.
        btnZoom.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
        btnZoom.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)

        // Throws if no view carries this tag.
        val zoomInButton: View? = getMapFragment.view!!.findViewWithTag("GoogleMapZoomInButton")
        val view = zoomInButton!!.parent as View
        // Top alignment is cleared first so that it does not compete with the ABOVE rule on the
        // next line.
        btnZoom.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        btnZoom.addRule(RelativeLayout.ABOVE, view.id)
    }

    private fun moveToDefaultCamera() {
        // Default centre at zoom 5, shown until a track is displayed.
        val center = LatLng(32.427905, 53.688046)
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 5f))
    }

    private fun handleIntent(intent: Intent) {
        // While the map is not ready, this retries every 2 s in the view model's scope, which
        // outlives the fragment's view. It keeps rescheduling until mapReady turns true.
        if (!mapReady) {
            // Try again once the map has had time to become ready
            viewModel.viewModelScope.launch {
                delay(2000)
                handleIntent(intent)
            }
        } else if (intent.extras != null) {
            // A missing key yields 0, which showTrack ignores. The id is kept in the companion so
            // that onMapReady can show it again later.
            trackId = intent.extras!!.getInt("KEY_TRACK_ID", 0)
            AppLogger.info("onReceive trackID: " + trackId)
            showTrack(trackId)
            AnalyticsReporter.logSelectEvent("Location Found", "Find", "Location find and show on map")
        }
    }

    private fun scheduleLocationCheck() {
        viewModel.let {
            // The dialog is offered only on first launch, 3 s after a track is shown, while this
            // fragment is still there: its scope ends with it.
            if (it.isFirstLaunch()) {
                lifecycleScope.launch {
                    delay(3000)
                    // The lambda reads onReadyCallback when the dialog fires it, so a callback set
                    // after scheduling is the one that runs.
                    PremiumDialog(requireContext(), {
                        getOnReadyCallback().invoke()
                    }).show()
                }
            }
        }
    }

    /**
     * An id of 0 means no track. Any other id is looked up as a Long, and a null result leads to
     * the not-found toast at the end.
     */
    private fun showTrack(trackId: Int) {
        val tracker: Tracker?
        if (trackId != 0) {
            tracker = viewModel.getTracker(trackId.toLong())
        } else {
            AppLogger.info("Didn't show track with 0 id")
            return
        }
        if (tracker != null) {
            viewModel.reportTrackerDetails(trackId, tracker)
            val mCurLatLng = LatLng(tracker.latitude, tracker.longitude)
            // A tracker without a name gets an empty title.
            val title = if (tracker.name != null) tracker.name else ""
            val markerOptions = MarkerOptions()
            val markerIcon = AppUtils.drawableToBitmap(context, DimenResources.dimen_padding)
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
            var description = ""

            // Only speeds above 1.1 get a prefix, and the factor 3.6 turns them into the km/h
            // label. For example, speed 10.0 becomes "36 km/h ,", followed by the time label.
            if (tracker.speed > 1.1) {
                description = "${(tracker.speed * 3.6f).roundToInt()} km/h" + " ,"
            }
            // A missing timestamp is formatted as 0.
            description += formatTimeLabel(
                tracker.dateTimeStamp?.toLong() ?: 0L,
            )

            // The marker!! below requires map to be set by this point.
            val marker = map?.addMarker(
                markerOptions
                    .position(mCurLatLng)
                    .snippet(description)
                    .title(title)
            )

            addAccuracyCircle(tracker, mCurLatLng)

            // Zoom 17 is below 18.5, so the idle listener leaves the map type normal.
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(mCurLatLng, 17f))

            // Opens the info window so the title and snippet show without a tap.
            marker!!.showInfoWindow()
            scheduleLocationCheck()
            AppLogger.info("show pis marker on map, name=%s desc=%s", title, description)
            return
        }

        AppUtils.showToast(getString(StringIds.trackerNotFound), requireContext())
    }

    private fun addAccuracyCircle(tracker: Tracker, mCurLatLng: LatLng?) {
        val accuracyCircle: CircleOptions = CircleOptions()
        accuracyCircle.center(mCurLatLng)
        AppLogger.info("addMarker: getAccuracy =" + tracker.accuracy)
        // The accuracy value becomes the radius in metres. Stroke and fill use the same colour
        // resource.
        accuracyCircle.radius(tracker.accuracy.toDouble())
        accuracyCircle.strokeColor(
            ContextCompat.getColor(
                requireContext(),
                ColorResources.color_primary
            )
        )
        accuracyCircle.fillColor(
            ContextCompat.getColor(
                requireContext(),
                ColorResources.color_primary
            )
        )
        map?.addCircle(accuracyCircle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initMap and before returning its root.
        binding = RootLayoutBinding.inflate(inflater)
        initMap()
        registerUpdateReceiver()
        AnalyticsReporter.logScreenView("Map", "FragmentMap")
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The receiver goes with the view that registered it; a new view registers its own.
        if (updateReceiver != null) requireActivity().unregisterReceiver(updateReceiver)
        updateReceiver = null
        // Resets the shared flag so that broadcasts are ignored until the next onMapReady.
        mapReady = false
        // Removes the markers and circles but keeps the map reference.
        if (map != null) map!!.clear()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        AppLogger.info("******** Map is ready **********")
        mapReady = true
        map = googleMap
        // 30 dp converted to pixels; at density 2.0 this gives 60 px of top and bottom padding.
        val pixel = (30 * resources.displayMetrics.density).toInt()
        map!!.setPadding(0, pixel, 0, pixel)
        map!!.uiSettings.isZoomControlsEnabled = true
        map!!.uiSettings.isCompassEnabled = true

        // The my-location layer is turned on only when the core permissions are held, because
        // enabling it without location permission throws a SecurityException.
        if (PermissionHelper.hasCorePermissions(requireContext())) map!!.isMyLocationEnabled = true

        moveToDefaultCamera()
        // Checks for the view with id 1 here so that the forced lookups in positionZoomButton run
        // only when it exists.
        val zoom: View? = getMapFragment.view?.findViewById(1)
        if (zoom != null) {
            positionZoomButton()
            setupCameraIdleListener()
        } else {
            AppLogger.error("onMapReady: Somthing is wrong")
        }
        // Replays a track id stored by an earlier broadcast, which may have reached a previous
        // view of this fragment.
        if (trackId != 0) {
            showTrack(trackId)
        } else {
            AppLogger.debug("ُThere isn't any track id.")
        }
    }

    companion object {
        /**
         * Companion fields are shared by every MapFragment instance and survive view recreation.
         */
        private var trackId: Int = 0
        private var mapReady: Boolean = false
    }

    /**
     * Used by the dialog callback in scheduleLocationCheck.
     */
    fun getOnReadyCallback(): () -> Unit = onReadyCallback

    fun setOnReadyCallback(onReadyCallback: () -> Unit) {
        this.onReadyCallback = onReadyCallback
    }
}
