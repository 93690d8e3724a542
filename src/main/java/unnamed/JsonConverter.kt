package unnamed

import org.json.JSONObject

/** Reads a JSON object's top-level members into a map (the ad server's "param" block). */
object JsonConverter {
    @JvmStatic
    fun toMap(json: JSONObject): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        for (key in json.keys()) {
            map[key] = json.opt(key)
        }
        return map
    }
}
