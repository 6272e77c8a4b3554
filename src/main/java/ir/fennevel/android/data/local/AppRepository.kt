/*
 * Wraps the shared AppDatabase and hands out its three DAOs through one app-wide repository
 * created on first use.
 */
package ir.fennevel.android.data.local

import android.content.Context
import dao.TrackerYouDao
import app.tracking.TrackingDao
import app.tracking.TrustUserDao

class AppRepository(context: Context) {
    private var database: AppDatabase = AppDatabase.getDatabase(context)

    companion object {
        private var instance: AppRepository? = null

        fun getInstance(context: Context): AppRepository {
            // No lock is taken here; the first call creates and stores the repository.
            return instance ?: AppRepository(context).also { instance = it }
        }
    }

    fun getTrackerYouDao(): TrackerYouDao {
        return database.getTrackerYouDao()
    }

    fun getTrackingDao(): TrackingDao {
        return database.getTrackingDao()
    }

    fun getTrustUserDao(): TrustUserDao {
        return database.getTrustUserDao()
    }
}
