/*
 * Gson-mapped premium-status response: a success flag plus a nullable Data holding the premium
 * flag and the current and expiry times as Long values.
 */
package ir.fennevel.android.data.remote.model

import com.google.gson.annotations.SerializedName

data class Premium(
    var success: Boolean = false,
    @SerializedName("data") var data: Data? = null,
) {
    data class Data(
        var isPremium: Boolean = false,
        var now: Long = 0,
        var userExpiredDate: Long = 0
    )
    data class Plan(
        var id: Int = 0,
        var title: String? = null
    )
}
