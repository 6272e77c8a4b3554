/*
 * Bundles card details, the plan list from JSON key "data", and payment status.
 */
package ir.fennevel.android.data.remote.model

import com.google.gson.annotations.SerializedName

data class PlanAndWayOfPay(
    val creditCard: CreditCard,
    @SerializedName("data")
    val listPlan: List<Plan>,
    val payGetWatStatus: PayGetWatStatus


)
