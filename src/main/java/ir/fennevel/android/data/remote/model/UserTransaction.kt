/*
 * Gson-mapped list of a user's transactions, each with save and expiry dates as Doubles and an
 * optional plan carrying an id and title.
 */
package ir.fennevel.android.data.remote.model

import com.google.gson.annotations.SerializedName

data class UserTransaction(
    val success: Boolean = false,
    @SerializedName("data") var data: List<Transactions> = listOf()
) {

    data class Transactions(
        val saveDate: Double = 0.0,
        val expiredDate: Double = 0.0,
        val plan: Plan? = null
    )

    data class Plan(
        var id: Int = 0,
        var title: String = ""

    )
}
