/*
 * Holds a push message's four text fields and moves them between a Bundle and a JSONObject; the
 * companion's keys are shared by all three paths.
 */
package notification

import android.os.Bundle
import org.json.JSONObject

/**
 * A push message's fields. FCM hands its data as strings, in the launcher intent's extras too:
 * type 0 opens link, 1 the store page, 2 link as it is, 3 the plans dialog.
 */
class NotificationData() {
    var title: String? = null
    var content: String? = null
    var type: String? = null
    var link: String? = null

    /**
     * getString gives null for a missing key, so absent fields stay null.
     */
    constructor(bundle: Bundle) : this() {
        title = bundle.getString(KEY_TITLE)
        content = bundle.getString(KEY_CONTENT)
        type = bundle.getString(KEY_TYPE)
        link = bundle.getString(KEY_LINK)
    }

    constructor(json: JSONObject) : this() {
        // optString returns an empty string for a missing key, so ifEmpty maps both a missing and
        // an empty value to null, which matches the Bundle path. For example, a JSON object
        // without link gives a null link.
        title = json.optString(KEY_TITLE).ifEmpty { null }
        content = json.optString(KEY_CONTENT).ifEmpty { null }
        type = json.optString(KEY_TYPE).ifEmpty { null }
        link = json.optString(KEY_LINK).ifEmpty { null }
    }

    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_TITLE, title)
        putString(KEY_CONTENT, content)
        putString(KEY_TYPE, type)
        putString(KEY_LINK, link)
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_CONTENT = "content"
        const val KEY_TYPE = "type"
        const val KEY_LINK = "link"
    }
}
