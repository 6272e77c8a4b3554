/*
 * Fetches plan, transaction and premium data from PlanApi. fetchPlan blocks on execute() and
 * returns a Result, so it has to run off the Android main thread. The other two enqueue their
 * calls and post the outcome into the caller's MutableLiveData. Their callbacks post a default
 * object on failure instead of leaving the LiveData unset.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.util.AnalyticsReporter
import app.util.Result
import ir.fennevel.android.data.remote.model.Premium
import ir.fennevel.android.data.remote.model.PlanAndWayOfPay
import ir.fennevel.android.data.remote.model.UserTransaction
import logging.AppLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlanRepository(private val planDao: PlanApi) {

  fun fetchPlan(): Result<PlanAndWayOfPay> = try {
    val call = planDao.getPlan().execute()
    // A NullPointerException from an empty successful body is caught below like any other
    // Exception, so it also becomes Result.Error; HTTP errors use the status message.
    if (call.isSuccessful) Result.Success(call.body()!!) else Result.Error(Exception(call.message()))
  } catch (ex: Exception) {
    ex.printStackTrace()
    Result.Error(ex)
  }

  fun fetchUserTransaction(userMobile: String, userCode: String, userTransactionLiveData: MutableLiveData<UserTransaction?>) {
    planDao.getUserTransaction(userMobile, userCode).enqueue(UserTransactionCallback(userTransactionLiveData))
  }

  fun fetchPremium(mobile: String, codeNumber: String, premiumLiveData: MutableLiveData<Premium?>) {
    planDao.getPremium(mobile, codeNumber).enqueue(PremiumCallback(premiumLiveData))
  }

  class UserTransactionCallback(private val liveData: MutableLiveData<UserTransaction?>) : Callback<UserTransaction> {
    override fun onFailure(call: Call<UserTransaction>, t: Throwable) {
      AppLogger.debug(t, "on failure in fetch user transaction")
      liveData.postValue(UserTransaction())
      t.printStackTrace()
    }

    override fun onResponse(call: Call<UserTransaction>, response: Response<UserTransaction>) {
      if (response.isSuccessful) {
        // A null body is posted as it is, which the nullable LiveData type permits.
        liveData.postValue(response.body())
      } else {
        liveData.postValue(UserTransaction())
      }
    }
  }

  class PremiumCallback(private val liveData: MutableLiveData<Premium?>) : Callback<Premium> {

    override fun onFailure(call: Call<Premium>, t: Throwable) {
      liveData.postValue(Premium(false))
      AppLogger.debug(t, "on failure in fetch premium")
      AnalyticsReporter.reportException(t)
    }

    override fun onResponse(call: Call<Premium>, response: Response<Premium>) {
      // An HTTP error and an empty body are handled the same way.
      if (!response.isSuccessful || response.body() == null) {
        liveData.postValue(Premium(false))
      } else {
        val premium0 = response.body()!!
        liveData.postValue(premium0)
      }
    }
  }
}
