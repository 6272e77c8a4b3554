/*
 * Holds a validation outcome with an optional message and view id.
 */
package app.viewmodel

data class ValidationResult(
    val isSuccess: Boolean,
    val message: String? = null,
    val viewId: Int? = null
)
