package app.repository

class TrackerRepository(private val dao: TrackerDao) {

  /**
   * Both methods pass straight to the DAO without mapping or caching.
   */
  fun getTrackers(): TrustUserFlow {
    return dao.getTrackers()
  }

  fun saveTracker(trackerYou: app.tracking.TrackerYou) {
    return dao.insert(trackerYou)
  }
}
