/*
 * Thin pass-through to TrackerRepository for reading trackers and saving one, with no logic of its
 * own.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.TrackerRepository
import app.model.TrackerYou

class TrackerYouViewModel(private val rep: TrackerRepository) : ViewModel() {

    fun getTrackerYouFlow() = rep.getTrackers()

    fun saveTrackerYou(trackerYou: TrackerYou) {
        rep.saveTracker(trackerYou)
    }

}
