package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.model.TrackerYou;
import kotlinx.coroutines.flow.Flow;

/**
 * The "who tracked you" rows.
 */
@Dao
public interface TrackerYouDao {

    @Query("SELECT * FROM tracker_you ORDER BY time")
    Flow<List<TrackerYou>> getTrackers();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TrackerYou trackerYou);
}
