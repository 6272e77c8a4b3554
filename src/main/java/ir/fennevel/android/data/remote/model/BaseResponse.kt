/*
 * A generic server reply whose status code defaults to 50.
 */
package ir.fennevel.android.data.remote.model

data class BaseResponse(
    var success: Boolean = false,
    var message: String? = null,
    var statusCode: Int = 50
)
