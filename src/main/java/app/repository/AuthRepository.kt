/*
 * Sends registration and verification requests to UserApi without blocking, and reports each
 * outcome as a User posted into the MutableLiveData the caller supplies. Each request gets its own
 * callback holding that LiveData, and every path in a callback posts exactly once. Network
 * failures post a failed User with an empty JsonObject, then log and report the Throwable. HTTP
 * responses post the body, or a failed User carrying the status code.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.util.AnalyticsReporter
import com.google.gson.JsonObject
import ir.fennevel.android.data.remote.model.User
import logging.AppLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthRepository(private val api: UserApi) {

  fun register(
    codeNumber: String,
    name: String,
    selectedCountryCode: String,
    selectedCountryNameCode: String,
    firebaseToken: String,
    deviceBrand: String,
    deviceName: String,
    deviceVersion: Int,
    appVersion: Int,
    liveData: MutableLiveData<User>,
  ) {
    // The platform argument is fixed to "Android"; the other values pass through unchanged.
    val call = api.register(codeNumber, name, selectedCountryCode, selectedCountryNameCode, firebaseToken, deviceBrand, deviceName, deviceVersion, appVersion, "Android")
    call.enqueue(RegisterCallback(liveData))
  }

  fun verifyToServer(phoneNumber: String, codeNumber: String, liveData: MutableLiveData<User>) {
    api.verify(phoneNumber, codeNumber).enqueue(VerifyCallback(liveData))
  }

  class RegisterCallback(private val userLiveData: MutableLiveData<User>) : Callback<User> {
    override fun onFailure(call: Call<User>, t: Throwable) {
      // No status code is passed here, unlike the HTTP error paths in onResponse.
      userLiveData.postValue(User(false, JsonObject()))
      AppLogger.debug(t, "register onFailure:")
      AnalyticsReporter.reportException(t)
    }

    override fun onResponse(call: Call<User>, response: Response<User>) {
      // Retrofit gives a null body for unsuccessful responses; a failed User with the status code
      // is posted instead.
      val user = response.body() ?: User(false, JsonObject(), response.code())
      userLiveData.postValue(user)
    }
  }

  class VerifyCallback(private val userLiveData: MutableLiveData<User>) : Callback<User> {
    override fun onFailure(call: Call<User>, t: Throwable) {
      userLiveData.postValue(User(false, JsonObject()))
      AppLogger.debug(t, "verifyToServer onFailure:")
      AnalyticsReporter.reportException(t)
    }

    /**
     * A 429 or any other error posts a failed User carrying the status code.
     */
    override fun onResponse(call: Call<User>, response: Response<User>) {
      // HTTP 429 (too many requests): only the status code is passed on
      val user = if (response.code() == 429) User(false, JsonObject(), response.code()) else response.body() ?: User(false, JsonObject(), response.code())
      // Each verify response is logged with its status code and the User about to be posted.
      AppLogger.info("code=${response.code()} user=${user}")
      userLiveData.postValue(user)
    }
  }
}
