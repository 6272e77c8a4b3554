/*
 * Passes tracker reads and inserts straight through to TrackerYouDao, returning its Flow of
 * trackers unchanged.
 */
package app.repository

import app.model.TrackerYou
import dao.TrackerYouDao
import kotlinx.coroutines.flow.Flow

class TrackerRepository(private val dao: TrackerYouDao) {

  fun getTrackers(): Flow<List<TrackerYou>> {
    return dao.getTrackers()
  }

  fun saveTracker(trackerYou: TrackerYou) {
    return dao.insert(trackerYou)
  }
}
