package unnamed

import org.json.JSONObject

/** The app's JSON converter over its Gson (the component builds one per call); toMap reads a JSON object's top-level members into a map (the ad server's "param" block). */
class JsonConverter(@JvmField val gson: com.google.gson.Gson) {
    companion object {
        @JvmStatic
        fun toMap(json: JSONObject): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            for (key in json.keys()) {
                map[key] = json.opt(key)
            }
            return map
        }
    }
}
