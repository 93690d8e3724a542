package unnamed

/** A store of boolean flags by key; update tells whether the stored flag changed. */
interface FlagStore {
    fun update(key: Any?, value: Boolean): Boolean
}
