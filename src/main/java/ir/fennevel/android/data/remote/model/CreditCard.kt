/*
 * A card number and name, both required non-null strings.
 */
package ir.fennevel.android.data.remote.model

data class CreditCard(
    val cardNumber: String,
    val name: String

)
