/*
 * A plan whose fields default to zero or empty strings.
 */
package ir.fennevel.android.data.remote.model

data class Plan(
    val id: Int=0,
    val title: String="",
    val amount: Int=0,
    val monthNumber: Int=0
)
