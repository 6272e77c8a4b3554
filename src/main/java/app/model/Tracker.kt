/*
 * Room entity for the tracking table. The field gps is stored in a column named GPS, and an id of
 * 0 lets insert assign the next key.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A tracking request: a pending row (no dateTimeStamp) until the answer SMS fills in the location.
 * dateTimeStamp holds the answer's time in milliseconds, as text.
 */
@Entity(tableName = "tracking")
data class Tracker(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var name: String?,
    var phoneNumber: String?,
    var latitude: Double,
    var longitude: Double,
    var dateTimeStamp: String?,
    @ColumnInfo(name = "GPS") var gps: Boolean,
    var message: String? = null,
    var accuracy: Double = 0.0,
    var speed: Double = 0.0
) {
    /**
     * Callable from Java, which can't use the defaults. It leaves id at 0 for Room to assign and
     * keeps message, accuracy and speed at their defaults.
     */
    constructor(name: String?, phoneNumber: String?, latitude: Double, longitude: Double, dateTimeStamp: String?, gps: Boolean) :
        this(0, name, phoneNumber, latitude, longitude, dateTimeStamp, gps)
}
