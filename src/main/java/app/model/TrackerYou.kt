package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Someone who tracked this phone: the trusted user's name (or the number) and the time in ms.
 */
@Entity(tableName = "tracker_you")
data class TrackerYou(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String?,
    val time: Long
)
