package app.model

/**
 * A location request to send: the pending tracking row's id and the number to ask.
 */
data class TrackModel(val id: Int, val phoneNumber: String)
