/*
 * Reports user events to one EventApi endpoint, where a private type string tells the server which
 * event it is. Each public method supplies its type and goes through enqueueRequest, which sends
 * the call without blocking and attaches an EventCallback carrying the same type for logging.
 * Results reach callers only through the MutableLiveData they pass in.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import ir.fennevel.android.data.remote.model.BaseResponse
import logging.AppLogger

class EventRepository(private val api: EventApi) {

  private val defaultType = "default"
  private val seenListType = "seen_list"
  private val logOutType = "log_out"
  private val paymentGatewayType = "saw_payment_gatway"
  private val purchaseSuccessType = "purchase_success"
  private val purchaseFailedType = "purchase_failed"
  private val seenLimitationType = "seen_limitation"

  private fun enqueueRequest(
    mobile: String?,
    codeNumber: String,
    type: String,
    data: String,
    liveData: MutableLiveData<BaseResponse>,
  ) {
    api.request(mobile, codeNumber, type, data).enqueue(EventCallback(liveData, type))
  }

  fun logOut(mobile: String?, codeNumber: String) {
    // The result goes into a fresh MutableLiveData that no one observes, so a logout's outcome
    // only shows up in the failure log.
    enqueueRequest(mobile, codeNumber, logOutType, "", MutableLiveData())
  }

  fun reportPaymentGateway(mobile: String, codeNumber: String, data: String, liveData: MutableLiveData<BaseResponse>) {
    enqueueRequest(mobile, codeNumber, paymentGatewayType, data, liveData)
  }

  /**
   * The defaults let callers pass only mobile and codeNumber, which sends an empty data string.
   */
  fun reportSeenLimitation(mobile: String?, codeNumber: String, data:String = "", liveData: MutableLiveData<BaseResponse> = MutableLiveData()) {
    enqueueRequest(mobile, codeNumber, seenLimitationType, data, liveData)
  }

  fun fetchSeenList(mobile: String, codeNumber: String, liveData: MutableLiveData<BaseResponse>) {
    enqueueRequest(mobile, codeNumber, seenListType, "", liveData)
  }

  class EventCallback(private val liveData: MutableLiveData<BaseResponse>, private val type: String) : retrofit2.Callback<BaseResponse> {
    override fun onFailure(call: retrofit2.Call<BaseResponse>, t: Throwable) {
      AppLogger.debug(t, "onFailure type=$type message=${t.message}")
      liveData.postValue(BaseResponse(false, t.localizedMessage))
    }

    override fun onResponse(call: retrofit2.Call<BaseResponse>, response: retrofit2.Response<BaseResponse>) {
      val result = if (response.isSuccessful) {
        // A successful response must carry a body; the !! throws otherwise.
        val body = response.body()!!
        liveData.postValue(body)
        body
      } else {
        // The error body text is handed to BaseResponse as it is, and the HTTP code is set
        // afterwards.
        val baseResponse = BaseResponse(response.errorBody()!!.string())
        baseResponse.statusCode = response.code()
        baseResponse
      }
      liveData.postValue(result)
    }
  }
}
