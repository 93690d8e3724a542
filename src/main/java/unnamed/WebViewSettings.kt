package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The values the web view's pages read: cookies, login type, safe area and selected profile. */
class WebViewSettings {
    private val values = ConcurrentHashMap<String, String>()

    fun putAll(map: Map<String, String>) {
        values.putAll(map)
    }

    /** A null value removes the key, since the store holds no nulls. */
    fun put(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }
}
