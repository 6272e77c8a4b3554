/*
 * Room entity for the trust_user table; an id of 0 lets insert assign the key.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A number allowed to track this phone.
 */
@Entity(tableName = "trust_user")
data class TrustUserEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    var name: String?,
    var phoneNumber: String?
) {
    /**
     * Leaves id at 0, so insert assigns it.
     */
    constructor(name: String?, phoneNumber: String?) : this(0, name, phoneNumber)
}
