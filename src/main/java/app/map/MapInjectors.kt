/*
 * One inject method for each map and location screen. AppComponent implements all four with empty
 * bodies, so they act only as typed hooks and set nothing.
 */
package app.map

import ir.fennevel.android.ui.location.DialogGetLocation
import ir.fennevel.android.ui.location.DialogLastTracking
import ir.fennevel.android.ui.location.FragmentTrackerYou

interface MapFragmentInjector {
    fun injectMapFragment(fragment: MapFragment)
}

interface GetLocationInjector {
    fun injectDialogGetLocation(fragment: DialogGetLocation)
}

interface LastTrackingInjector {
    fun injectDialogLastTracking(fragment: DialogLastTracking)
}

interface TrackerYouInjector {
    fun injectFragmentTrackerYou(fragment: FragmentTrackerYou)
}
