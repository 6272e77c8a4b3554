package ir.fennevel.android.receivers

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Telephony
import app.model.TrackerYou
import app.model.TrustUserEntity
import app.res.StringIds
import app.util.AnalyticsReporter
import app.util.AppUtils
import ir.fennevel.android.data.local.AppRepository
import logging.AppLogger
import notification.NotificationHelper

/**
 * The SMS side of tracking. A request ("FNV:REQ:<row id>") is answered with this phone's last
 * known location when the sender is a trusted user or anyone may track this phone; otherwise with a
 * refusal. An answer ("FNV:LOC:<row id>:<lat>:<lon>:<accuracy>:<speed>:<gps 1/0>:<time ms>") fills
 * in the pending tracking row and shows it; a refusal ("FNV:DENY:<row id>") is announced.
 */
class Receiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent) ?: return
        // A long SMS arrives in parts; the parts of one sender make one text.
        messages.groupBy { it.originatingAddress ?: "" }.forEach { (sender, parts) ->
            handleMessage(context, sender, parts.joinToString("") { it.messageBody ?: "" })
        }
    }

    private fun handleMessage(context: Context, sender: String, body: String) {
        val fields = body.trim().split(":")
        if (fields.size < 3 || fields[0] != PREFIX) return
        val id = fields[2].toLongOrNull() ?: return
        try {
            when (fields[1]) {
                REQUEST -> answerRequest(context, sender, id)
                ANSWER -> if (fields.size >= 9) receiveAnswer(context, sender, id, fields)
                DENIED -> context.sendBroadcast(Intent("ACTION_NOT_ALLOW").setPackage(context.packageName))
            }
        } catch (e: Exception) {
            AppLogger.error(e, "SMS from $sender not handled")
            AnalyticsReporter.reportException(e)
        }
    }

    private fun answerRequest(context: Context, sender: String, id: Long) {
        val trustedUser = findTrustedUser(context, sender)
        if (trustedUser == null && !AppUtils.isTrustMode(context)) {
            AppUtils.sendSms(sender, "$PREFIX:$DENIED:$id", context)
            return
        }
        val location = lastKnownLocation(context)
        if (location == null) {
            AppLogger.warn("no location to answer $sender")
            return
        }
        val gps = if (location.provider == LocationManager.GPS_PROVIDER) 1 else 0
        AppUtils.sendSms(
            sender,
            "$PREFIX:$ANSWER:$id:${location.latitude}:${location.longitude}:${location.accuracy}:${location.speed}:$gps:${location.time}",
            context
        )
        AppRepository.getInstance(context).getTrackerYouDao()
            .insert(TrackerYou(name = trustedUser?.name ?: sender, time = System.currentTimeMillis()))
    }

    /**
     * Numbers are compared by their last ten digits, so "09121234567" matches "+989121234567".
     */
    private fun findTrustedUser(context: Context, sender: String): TrustUserEntity? =
        AppRepository.getInstance(context).getTrustUserDao().getUsers()
            .firstOrNull { it.phoneNumber?.filter(Char::isDigit)?.takeLast(10) == sender.filter(Char::isDigit).takeLast(10) }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(context: Context): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    private fun receiveAnswer(context: Context, sender: String, id: Long, fields: List<String>) {
        AppRepository.getInstance(context).getTrackingDao().updateLocation(
            fields[3].toDouble(), fields[4].toDouble(), fields[8], fields[7] == "1", id,
            sender, fields[5].toFloat(), fields[6].toFloat()
        )
        notifyTrack(id.toInt(), context)
        NotificationHelper.post(
            context, context.getString(StringIds.app_name), sender,
            Bundle().apply { putInt(KEY_TRACK_ID, id.toInt()) }, id.toInt()
        )
    }

    companion object {
        const val PREFIX = "FNV"
        const val REQUEST = "REQ"
        const val ANSWER = "LOC"
        const val DENIED = "DENY"
        const val KEY_TRACK_ID = "KEY_TRACK_ID"

        /**
         * Tells the map (ACTION_UPDATE_UI) to show the tracking row [trackId].
         */
        @JvmStatic
        fun notifyTrack(trackId: Int, context: Context) {
            val intent = Intent("ACTION_UPDATE_UI").setPackage(context.packageName)
            intent.putExtra(KEY_TRACK_ID, trackId)
            context.sendBroadcast(intent)
        }
    }
}
