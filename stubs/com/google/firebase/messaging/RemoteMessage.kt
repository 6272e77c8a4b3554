// Stand-in for FCM's RemoteMessage (not served here): a push message's data and its optional
// notification payload.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val notification: Notification?) {
    class Notification(val title: String?, val body: String?)
}
