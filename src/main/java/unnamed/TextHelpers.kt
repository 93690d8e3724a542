package unnamed

import org.json.JSONObject

/** Text built from JSON. */
object TextHelpers {
    /** The JSON as its text (FailedResult keeps it as its data). */
    @JvmStatic
    @Throws(org.json.JSONException::class)
    fun fromJson(json: JSONObject): String = json.toString()
}
