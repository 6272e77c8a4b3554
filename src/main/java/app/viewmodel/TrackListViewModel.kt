/*
 * Backs the track list screen: validates name and phone input behind the premium check, exposes
 * the repository's trackers as LiveData, and opens the help page, UI update broadcasts and the
 * premium prompt. refreshLastTracks must run before lastTracksListLiveData is read, and
 * showPremiumDialog reports the limitation event before showing the dialog.
 */
package app.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.repository.EventRepository
import app.repository.UpdateRepository
import app.res.StringIds
import app.util.AppUtils
import logging.AppLogger
import app.model.Tracker
import app.dialog.MessageDialog

class TrackListViewModel(
    private val rep: UpdateRepository,
    private val repEvent: EventRepository
) : ViewModel() {
    /**
     * Reading this before refreshLastTracks has run throws UninitializedPropertyAccessException;
     * each refresh replaces the reference, so observers of the old LiveData must observe again.
     */
    lateinit var lastTracksListLiveData: LiveData<List<Tracker>>
    /**
     * Optional leading plus followed by 10 to 15 digits: "+989121234567" (12 digits) passes,
     * "12345" fails.
     */
    private val phoneValidator = Regex("^[+]?[0-9]{10,15}$")

    fun isValidInput(
        name: String,
        phoneNumber: String,
        shouldBuyPremium: () -> Unit
    ): Boolean {
        // Non-premium users always get false after shouldBuyPremium runs; for premium users the
        // phone must match phoneValidator whatever the name holds.
        return if (AppUtils.isPremium()) {
            (phoneNumber.isNotEmpty() || name.isNotEmpty()) && (phoneValidator.matches(phoneNumber))
        } else {
            AppLogger.warn("Premium Limited! show fragment but premium version")
            shouldBuyPremium()
            false
        }
    }

    fun refreshLastTracks() {
        lastTracksListLiveData = rep.getTrackersLiveData()
    }

    fun getCurrentTracker() = rep.getLatestTracker()

    fun openHelpPage(activity: FragmentActivity) {
        val uri: Uri = Uri.parse("https://www.appsite.example/help.php")
        val gotoWebsite = Intent(Intent.ACTION_VIEW, uri)
        gotoWebsite.data = uri
        gotoWebsite.addCategory(Intent.CATEGORY_BROWSABLE)
        activity.startActivity(gotoWebsite)
    }

    fun sendTrackUpdateBroadcast(tracker: Tracker, context: Context) {
        val updateIntent = Intent("ACTION_UPDATE_UI")
        updateIntent.putExtra("KEY_TRACK_ID", tracker.id.toInt())
        updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.sendBroadcast(updateIntent)
    }

    fun sendTrackingEvent(context: Context) {
        // Without a network the event is only logged as a warning and not queued.
        if (AppUtils.isNetworkConnected(context)) {
            repEvent.reportSeenLimitation(
                AppUtils.getUserMobile(context),
                AppUtils.getLastCode(context)
            )
        } else {
            AppLogger.warn("There isn't network to send event")
        }
    }

    fun showPremiumDialog(context: Context, onClickYes: () -> Unit) {
        sendTrackingEvent(context)
        val messageDialog = MessageDialog(context)
        messageDialog.setTitle(context.getString(StringIds.premiumDialogTitle))
        messageDialog.setMessage(context.getString(StringIds.premiumDialogMessage))
        messageDialog.setCancelable(true)
        messageDialog.setClickListener(object : MessageDialog.DialogClickListener {
            // Only the positive button runs onClickYes; negative and neutral clicks are ignored
            // here.
            override fun onPositiveClick(v: View) {
                onClickYes()
            }

            override fun onNegativeClick(v: View) {}
            override fun onNeutralClick(v: View) {}
        })
        messageDialog.show()
    }
}
