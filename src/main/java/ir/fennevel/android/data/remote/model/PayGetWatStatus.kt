/*
 * Status codes per payment channel, plus an enum of payment ways.
 */
package ir.fennevel.android.data.remote.model

data class PayGetWatStatus (
    val bazaar: Int,
    val myket: Int,
    val statusList: List<Int>,
    val web: Int
){
    enum class PaymentWay{
        ALL,CREDIT_CARD,ONLINE
    }
}
