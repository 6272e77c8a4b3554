/*
 * Gson-mapped user response: the data payload stays a raw JsonObject, so callers read its fields
 * by key.
 */
package ir.fennevel.android.data.remote.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: JsonObject,
    var statusCode: Int = 50,
)
