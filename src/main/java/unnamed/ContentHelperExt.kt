package unnamed

/** Shared content helpers: the lowercase hex digits for byte-to-text encoding. */
object ContentHelperExt {
    @JvmField val HEX_CHARS: CharArray = "0123456789abcdef".toCharArray()

    /** Copies into [into] each entry of [from] whose key [into] lacks; the entries [into] already has stay. */
    @JvmStatic
    fun merge(from: org.json.JSONObject, into: org.json.JSONObject) {
        val keys = from.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (!into.has(key)) into.put(key, from.get(key))
        }
    }
}
