/*
 * Combines local tracker storage in TrackingDao with two remote checks. The DAO methods return a
 * value or a LiveData directly. checkUpdateAndPremium and fetchUserInfo instead enqueue requests
 * whose callbacks post into caller-supplied MutableLiveData. On failure the update check posts an
 * empty CheckUpdateAndPremium, whereas the user-info callback posts null.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Tracker
import app.tracking.TrackingDao
import app.util.AnalyticsReporter
import ir.fennevel.android.data.remote.model.BaseResponse
import ir.fennevel.android.data.remote.model.CheckUpdateAndPremium
import logging.AppLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateRepository(private val dao: TrackingDao, private val planInterface: PlanApi, private val userInterface: UserApi) {

  fun getLatestTracker(): Tracker? {
    return dao.getLatest()
  }

  fun getTrackersLiveData(): LiveData<List<Tracker>> {
    return dao.observeAll()
  }

  fun getTrackerById(id: Long): Tracker? {
    return dao.getById(id)
  }

  fun checkUpdateAndPremium(userMobile: String?, userCode: String?, premiumAndUpdateLiveData: MutableLiveData<CheckUpdateAndPremium?>) {
    // without a mobile number only the update info is requested
    var call = planInterface.getUpdate()
    // A non-null mobile switches to the combined request and then requires userCode, since the !!
    // throws when it is null.
    if (userMobile != null) call = planInterface.checkUpdateAndPremium(userMobile, userCode!!)
    call.enqueue(CheckUpdateAndPremiumCallback(premiumAndUpdateLiveData))
  }

  fun insertTracker(name: String, phoneNumber: String): Long {
    // A new tracker starts with 0.0, 0.0, null and false for the fields after name and
    // phoneNumber.
    val tracker = Tracker(name, phoneNumber, 0.0, 0.0, null, false)
    return dao.insert(tracker)
  }

  fun fetchUserInfo(appVersion: Int, mobile: String?, code: String?, liveData: MutableLiveData<BaseResponse?>) {
    try {
      // A null call means nothing is sent and the LiveData receives no value.
      val call: Call<BaseResponse>? = userInterface.getUserInfo(appVersion, mobile, code)
      call?.enqueue(UpdateDataCallback(liveData))
    } catch (ex: Exception) {
      ex.printStackTrace()
      AnalyticsReporter.reportException(ex)
    }
  }

  class CheckUpdateAndPremiumCallback(private val liveData: MutableLiveData<CheckUpdateAndPremium?>) : Callback<CheckUpdateAndPremium> {
    override fun onFailure(call: Call<CheckUpdateAndPremium>, t: Throwable) {
      liveData.postValue(CheckUpdateAndPremium())
      AppLogger.error(t)
    }

    override fun onResponse(call: Call<CheckUpdateAndPremium>, response: Response<CheckUpdateAndPremium>) {
      // An HTTP error and an empty body both post the same empty object that onFailure posts.
      if (!response.isSuccessful || response.body() == null) {
        liveData.postValue(CheckUpdateAndPremium())
      } else {
        val checkUpdateAndPremium = response.body()
        liveData.postValue(checkUpdateAndPremium)
      }
    }
  }

  class UpdateDataCallback(private val liveData: MutableLiveData<BaseResponse?>) : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
      liveData.postValue(null)
      AnalyticsReporter.reportException(t)

    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
      // Unsuccessful or empty responses post null, as onFailure does.
      if (response.body() != null && response.isSuccessful) {
        val body = response.body()!!
        liveData.postValue(body)
      } else {
        liveData.postValue(null)
      }
    }
  }
}
