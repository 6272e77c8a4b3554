/*
 * Holds the user's chosen SIM slot as a LiveData of 0 (none), 1 or 2, and writes each choice
 * through to PreferenceStore under AppUtils.SELECTED_SIM. The LiveData stays empty until
 * loadSelectedSim reads the stored value back. The class also counts active subscriptions and
 * opens the system details page for this app.
 */
package app.sim

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.telephony.SubscriptionManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import app.util.PreferenceStore
import logging.AppLogger

class SimViewModel(private val prefs: PreferenceStore) : ViewModel() {

    /**
     * Set through value, so the load and select methods must run on the main thread.
     */
    private val selectedSim = MutableLiveData<Int>()

    private fun saveSelectedSim(prefs: PreferenceStore, selectedSim: Int) {
        prefs.putInt(AppUtils.SELECTED_SIM, selectedSim)
    }


    fun getSelectedSim(): LiveData<Int> {
        return selectedSim
    }

    fun getSimCount(context: Context): Int {
        val mSubscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // A null subscription list counts as zero SIMs.
        val simCount = mSubscriptionManager.activeSubscriptionInfoList?.size ?: 0

        AppLogger.info("simcount=$simCount")
        return simCount
    }

    fun loadSelectedSim() {
        // With nothing stored this yields 0, the same value selectSimNone writes.
        val selectedSim = prefs.getInt(AppUtils.SELECTED_SIM, 0)
        this.selectedSim.value = selectedSim
    }

    fun selectSimOne() {
        selectedSim.value = 1
        saveSelectedSim(prefs, 1)
    }

    fun selectSimTwo() {
        selectedSim.value = 2
        saveSelectedSim(prefs, 2)
    }

    fun selectSimNone() {
        selectedSim.value = 0
        saveSelectedSim(prefs,0)
    }


    fun openAppSettings(activity: FragmentActivity) {
        // Targets this app's own package, read from the activity.
        val uri = Uri.fromParts(
            "package",
            activity.packageName, null
        )
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = uri
            // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(intent)
    }
}
