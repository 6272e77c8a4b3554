package app.util

import android.content.Context
import app.model.TrackModel
import ir.fennevel.android.receivers.Receiver

/**
 * Sends the location request SMS for the pending tracking row [model] (see [Receiver]).
 */
fun sendTrackModel(model: TrackModel, context: Context) =
    AppUtils.sendSms(model.phoneNumber, "${Receiver.PREFIX}:${Receiver.REQUEST}:${model.id}", context)
