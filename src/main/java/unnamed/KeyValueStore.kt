package unnamed

/** A key-value store whose get takes a default. */
interface KeyValueStore {
    fun get(key: String, default: Any?): Any?
}
