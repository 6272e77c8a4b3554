/*
 * Drives the premium screen: fetchPlans publishes plan loading through a StateFlow that moves from
 * Idle to Loading to the repository result, while verifyPhoneCode hands tracksLiveData to the
 * repository and collects it to switch the device's premium state on or off. Activation writes the
 * expiry, sets the gold flag, clears notifications and subscribes to the premium topic;
 * deactivation clears the flag and deletes the database. The remaining methods send analytics and
 * backend events, passing throwaway LiveData where the response is not kept.
 */
package app.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.repository.EventRepository
import app.repository.PlanRepository
import app.util.AnalyticsReporter
import app.util.AppUtils
import app.util.Result
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import logging.AppLogger
import ir.fennevel.android.BaseApplication
import ir.fennevel.android.data.remote.model.BaseResponse
import ir.fennevel.android.data.remote.model.Plan
import ir.fennevel.android.data.remote.model.PlanAndWayOfPay
import ir.fennevel.android.data.remote.model.Premium
import ir.fennevel.android.data.remote.model.UserTransaction
import ir.fennevel.android.receivers.NotificationPublisher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PremiumViewModel(
    private val repPlan: PlanRepository,
    private val userEventRepository: EventRepository
) : ViewModel() {
    /**
     * Filled by the repository in verifyPhoneCode; each value it posts is handled by the collector
     * launched there.
     */
    val tracksLiveData = MutableLiveData<Premium?>()
    val transactionsLiveData = MutableLiveData<UserTransaction?>()
    /**
     * Private mutable source; callers only see the read-only plansStateFlow view, so only
     * fetchPlans changes it.
     */
    private val plansState =
        MutableStateFlow<Result<PlanAndWayOfPay>>(Result.Idle)
    val plansStateFlow: StateFlow<Result<PlanAndWayOfPay>> = plansState


    /**
     * Steps run in order, and an exception in any step skips the ones after it; the catch logs the
     * whole response to Crashlytics and reports the exception instead of rethrowing.
     */
    private fun activatePremium(premium: Premium, context: Context) {
        try {
            AppUtils.writePremiumExpiry(premium.data!!.userExpiredDate)
            AppUtils.setGoldVersion(context, true)
            NotificationPublisher.clearNotifications(context)
            subscribeToPremiumTopic()
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().log(premium.toString())
            AnalyticsReporter.reportException(ex)
        }
    }

    private fun deactivatePremium(context: Context) {
        AnalyticsReporter.logSelectEvent("IRR", "Subscribe", "false")
        AppUtils.setGoldVersion(context, false)
        AppUtils.deleteDatabase()
    }

    private fun subscribeToPremiumTopic() {
        BaseApplication.firebaseAnalytics.setUserProperty("user_type", "premium")
        FirebaseMessaging.getInstance().subscribeToTopic("premium")
        AnalyticsReporter.logSelectEvent("IRR", "Subscribe", "true")
    }

    fun fetchPlans() {
        viewModelScope.launch {
            // Loading is published on the main thread before the IO work starts, so observers can
            // show progress for the whole request.
            plansState.value = Result.Loading

            val result = withContext(Dispatchers.IO) {
                repPlan.fetchPlan()
            }

            // Publish the plan result fetched on the IO dispatcher
            plansState.value = result
        }
    }

    fun verifyPhoneCode(mobile: String, codeNumber: String, context: Context) {
        // The repository posts its answer into tracksLiveData; the coroutine below collects every
        // value it receives while viewModelScope lives, and each call to this method launches one
        // more collector.
        repPlan.fetchPremium(mobile, codeNumber, tracksLiveData)
        viewModelScope.launch {
            // The backend's answer activates or revokes the premium state; a failed request
            // (success false) leaves it as it is
            tracksLiveData.asFlow().collect { premium ->
                if (premium?.data != null && premium.data!!.isPremium) {
                    activatePremium(premium, context)
                    AppLogger.info("asFlow: payment is done")
                } else if (premium?.success == true) {
                    AppLogger.warn("asFlow: last payment was removed")
                    deactivatePremium(context)
                }
            }
        }
    }

    fun fetchUserTransactions(userMobile: String, userCode: String) {
        repPlan.fetchUserTransaction(userMobile, userCode, transactionsLiveData)

    }

    fun isPremiumUser(context: Context): Boolean = AppUtils.hasInternetTransport(context)

    /**
     * Sends the plan's price, title and id as strings in a select_content analytics event;
     * failures are only reported, never thrown.
     */
    fun logPlanSelected(plan: Plan) {
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            val eventName = "Subscribe"
            crashlytics.setCustomKey(eventName, "Premium")
            val bundle = Bundle()
            bundle.putString("Price", plan.amount.toString())
            bundle.putString("ItemName", plan.title)
            bundle.putString("ItemType", eventName)
            bundle.putString("ItemId", plan.id.toString())
            BaseApplication.firebaseAnalytics.logEvent("select_content", bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
            AnalyticsReporter.reportException(ex)
        }
    }

    fun reportSeenList(context: Context) {
        userEventRepository.fetchSeenList(
            AppUtils.getUserMobile(context),
            AppUtils.getLastCode(context),
            MutableLiveData<BaseResponse>()
        )
    }

    fun sendPlanEvent(context: Context, plan: Plan) {
        userEventRepository.reportPaymentGateway(
            AppUtils.getUserMobile(context),
            AppUtils.getLastCode(context),
            plan.id.toString(), MutableLiveData<BaseResponse>()
        )
    }
}
