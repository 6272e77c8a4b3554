/*
 * Defines the Room database for three entity tables at schema version 6, with one accessor per
 * DAO, and builds a single shared instance on first request. Upgrades from version 2 onward run
 * the chained migrations in order, each adding one column to the tracking table except the last.
 */
package ir.fennevel.android.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dao.TrackerYouDao
import app.tracking.TrackingDao
import app.tracking.TrustUserDao
import app.model.Tracker
import app.model.TrackerYou
import app.model.TrustUserEntity

/**
 * The version must equal the end of the last migration (6); exportSchema false means Room writes
 * no schema file.
 */
@Database(entities = [Tracker::class, TrustUserEntity::class, TrackerYou::class], version = 6, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getTrackerYouDao(): TrackerYouDao
    abstract fun getTrackingDao(): TrackingDao
    abstract fun getTrustUserDao(): TrustUserDao

    companion object {
        private val migration2To3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'tracking' ADD COLUMN 'message' TEXT DEFAULT null")
            }
        }
        private val migration3To4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite requires a default when adding a NOT NULL column, so existing rows get
                // 0.0.
                database.execSQL("ALTER TABLE 'tracking' ADD COLUMN 'accuracy' REAL NOT NULL DEFAULT 0.0")
            }
        }
        private val migration4To5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'tracking' ADD COLUMN 'speed' REAL NOT NULL DEFAULT 0.0")
            }
        }
        /**
         * Even with no change, this step lets Room find a path from 5 to 6.
         */
        private val migration5To6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes in this version step.
            }
        }

        /**
         * Volatile makes the assigned instance visible to other threads at once.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The lock on the companion lets only one thread build the database; later calls
            // return the cached instance and ignore the context passed.
            synchronized(this) {
                return instance
                    ?: Room.databaseBuilder(context, AppDatabase::class.java, "ProjectDB.db")
                        .allowMainThreadQueries()
                        .addMigrations(
                            migration2To3, migration3To4, migration4To5,
                            migration5To6
                        ).build()
                        .also { instance = it }
            }
        }
    }
}
