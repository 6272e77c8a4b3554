/*
 * Drives the home screen: it decides whether the phone can be tracked, asks the update repository
 * for update/premium status and usage tracking, and stores trackers. Results come back through
 * MutableLiveData instances handed to the repository. Each one is turned into a flow and collected
 * in viewModelScope by PremiumStatusCollector or ResponseCollector. publishTrackEvent keeps one
 * collector on premiumResult by cancelling the previous job. fetchTrustUsers launches a new
 * collector on every call.
 */
package app.viewmodel

import android.content.Context
import android.os.PowerManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import app.model.TrackModel
import app.repository.UpdateRepository
import app.repository.UserRepository
import app.util.AnalyticsReporter
import app.util.AppUtils
import app.util.sendTrackModel
import ir.fennevel.android.data.remote.model.BaseResponse
import ir.fennevel.android.data.remote.model.CheckUpdateAndPremium
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HomeViewModel(
    private val rep: UpdateRepository,
    private val repTrustUser: UserRepository
) : ViewModel() {
    val trustUsersResult: MutableLiveData<CheckUpdateAndPremium?> = MutableLiveData()
    private val premiumResult: MutableLiveData<BaseResponse?> = MutableLiveData()
    private var premiumResultCollector: Job? = null
    /**
     * first() takes only the current list of trusted users and does not keep observing. The result
     * is true if any user is stored or the flag from AppUtils.isTrustMode is true.
     */
    suspend fun canAnyBodyTrackThisPhone(context: Context): Boolean {
        val trustUsers = repTrustUser.getAllUsers().first()
        val isTrustModeDisabled: Boolean = AppUtils.isTrustMode(context)
        AppLogger.info(
            "canAnyBodyTrackThisPhone trustUsers isEmpty=%s isTrustModeDisabled=%s",
            trustUsers.isEmpty(),
            isTrustModeDisabled
        )
        return trustUsers.isNotEmpty() || isTrustModeDisabled
    }

    fun fetchTrustUsers(context: Context) {
        try {
            rep.checkUpdateAndPremium(
                AppUtils.getUserMobile(context),
                AppUtils.getLastCode(context),
                trustUsersResult
            )
        } catch (ex: Exception) {
            AppLogger.error(ex, "Have problem to fetch data")
        }

        // This runs even when the request above threw, because the catch only logs.
        viewModelScope.launch {
            trustUsersResult.asFlow().collect(
                PremiumStatusCollector(context)
            )
        }
    }
    /**
     * Setting the flag to true makes canAnyBodyTrackThisPhone return true even with no trusted
     * users.
     */
    fun disableTrustMode(context: Context) {
        AppUtils.setTrustMode(context, true)
    }
    fun publishTrackEvent(context: Context) {
        try {
            if (AppUtils.isUserLoggedIn(context)) {
                // The count is incremented and saved before the network check, so offline calls
                // keep accumulating. For example, a stored 3 becomes 4, which is then sent.
                // ResponseCollector clears it once a non-null response arrives.
                var usageCount: Int = AppUtils.getUsageCount(context)
                usageCount++
                AppUtils.setUsageCount(context, usageCount)
                if (AppUtils.isNetworkConnected(context)) {
                    rep.fetchUserInfo(
                        usageCount,
                        AppUtils.getUserMobile(context),
                        AppUtils.getLastCode(context),
                        premiumResult
                    )

                    // Cancelling the old job stops collectors from stacking on the same
                    // premiumResult across repeated calls.
                    premiumResultCollector?.cancel()
                    premiumResultCollector = viewModelScope.launch {
                        premiumResult.asFlow().collect(
                            ResponseCollector(context)
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            AnalyticsReporter.reportException(ex)
        }
    }

    /**
     * Returns the raw PowerManager exemption flag: true means the app is ignored by battery
     * optimizations.
     */
    fun isNoRestrictBatteryEnabled(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isIgnoringBatteryOptic = pm.isIgnoringBatteryOptimizations(
            "ir.fennevel.android"
        )
        AppLogger.info("isIgnoringBatteryOptic=%s", isIgnoringBatteryOptic)
        return isIgnoringBatteryOptic
    }

    /**
     * The versionCode must be strictly greater than 40 and isShow must be true. For example, 41
     * with isShow true gives true, and 40 gives false whatever isShow is.
     */
    fun isUpdateAvailable(version: CheckUpdateAndPremium.Version): Boolean {
        val compV: Int = 40
        return version.versionCode > compV && version.isShow
    }
    fun scheduleSmsSend(name: String, phoneNumber: String, context: Context) {
        // toInt() keeps only the low 32 bits of the inserted row id.
        val smsId: Long = rep.insertTracker(name, phoneNumber)
        sendTrackModel(TrackModel(smsId.toInt(), phoneNumber), context)
    }
}
