/*
 * Server reply bundling premium data and optional app version details.
 */
package ir.fennevel.android.data.remote.model

import com.google.gson.annotations.SerializedName

data class CheckUpdateAndPremium(
    var success: Boolean = false,
    @SerializedName("data")
    var data: Premium.Data? = null,
    var version: Version? = null
) {

    data class Version(
        var id: Int = 0,
        var versionName: String? = null,
        var versionCode: Int = 0,
        var releaseDate: Double = 0.0,
        var description: String? = null,
        var isShow: Boolean = false,
        var link: String? = null
    )
}
