package unnamed

/** A keyed in-memory state store (ApiClient kind 14). */
class StateStore {
    private val values = java.util.concurrent.ConcurrentHashMap<String, Any>()

    operator fun get(key: String): Any? = values[key]
    operator fun set(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }
}
