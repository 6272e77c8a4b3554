/*
 * Room generates the implementation, and insert returns the generated row id.
 */
package app.tracking;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.model.Tracker;

@Dao
public interface TrackingDao {

    @Delete
    void delete(Tracker tracker);

    /**
     * Pending rows, whose dateTimeStamp is still null, are left out. The LiveData runs the query
     * again whenever the table changes.
     */
    @Query("SELECT * FROM tracking  WHERE dateTimeStamp NOT NULL ORDER BY dateTimeStamp DESC")
    LiveData<List<Tracker>> observeAll();

    /**
     * Ids only grow, so this is the last inserted row, or null when the table is empty.
     */
    @Query("SELECT * FROM tracking WHERE id = (SELECT MAX(ID)  FROM tracking)")
    Tracker getLatest();

    @Insert
    long insert(Tracker tracker);

    @Query("SELECT * FROM tracking WHERE id = (?)")
    Tracker getById(long id);

    @Query("UPDATE tracking SET latitude = (?), longitude = (?), dateTimeStamp = (?), GPS = (?), message=(?), accuracy=(?),speed=(?) WHERE id = (?)")
    void updateLocation(double latitude, double longitude, String dateTimeStamp, boolean gps, long id, String message, float accuracy, float speed);
}
