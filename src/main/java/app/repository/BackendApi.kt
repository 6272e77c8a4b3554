/*
 * Retrofit service interfaces for the backend. Each method returns an unexecuted Call, and the
 * converter turns its body into the named model. Paths are relative to the base URL. Form-encoded
 * POSTs send their @Field values in the request body, and most calls identify the user by a mobile
 * and code pair.
 */
package app.repository

import ir.fennevel.android.data.remote.model.BaseResponse
import ir.fennevel.android.data.remote.model.CheckUpdateAndPremium
import ir.fennevel.android.data.remote.model.PlanAndWayOfPay
import ir.fennevel.android.data.remote.model.Premium
import ir.fennevel.android.data.remote.model.User
import ir.fennevel.android.data.remote.model.UserTransaction
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {
    /**
     * Int fields such as deviceVersion and appVersion are sent as decimal text.
     */
    @FormUrlEncoded
    @POST("user/register")
    fun register(
        @Field("mobile") codeNumber: String,
        @Field("name") name: String,
        @Field("countryCode") selectedCountryCode: String,
        @Field("countryNameCode") selectedCountryNameCode: String,
        @Field("firebaseToken") firebaseToken: String,
        @Field("deviceBrand") deviceBrand: String,
        @Field("deviceName") deviceName: String,
        @Field("deviceVersion") deviceVersion: Int,
        @Field("appVersion") appVersion: Int,
        @Field("platform") platform: String,
    ): Call<User>

    @FormUrlEncoded
    @POST("user/verify")
    fun verify(@Field("mobile") phoneNumber: String, @Field("code") codeNumber: String): Call<User>

    /**
     * mobile and code may be null. Retrofit omits a null field, so the request then carries only
     * appVersion.
     */
    @FormUrlEncoded
    @POST("user/info")
    fun getUserInfo(@Field("appVersion") appVersion: Int, @Field("mobile") mobile: String?, @Field("code") code: String?): Call<BaseResponse>
}

interface EventApi {
    /**
     * A null mobile is left out of the form.
     */
    @FormUrlEncoded
    @POST("event")
    fun request(
        @Field("mobile") mobile: String?,
        @Field("code") codeNumber: String,
        @Field("type") type: String,
        @Field("data") data: String,
    ): Call<BaseResponse>
}

interface PlanApi {
    @GET("plan")
    fun getPlan(): Call<PlanAndWayOfPay>

    @FormUrlEncoded
    @POST("plan/transactions")
    fun getUserTransaction(@Field("mobile") userMobile: String, @Field("code") userCode: String): Call<UserTransaction>

    @FormUrlEncoded
    @POST("plan/premium")
    fun getPremium(@Field("mobile") mobile: String, @Field("code") codeNumber: String): Call<Premium>

    /**
     * The same version path serves this plain GET and the POST below, which adds the user's mobile
     * and code; both responses parse into CheckUpdateAndPremium.
     */
    @GET("version")
    fun getUpdate(): Call<CheckUpdateAndPremium>

    @FormUrlEncoded
    @POST("version")
    fun checkUpdateAndPremium(@Field("mobile") userMobile: String, @Field("code") userCode: String): Call<CheckUpdateAndPremium>
}
