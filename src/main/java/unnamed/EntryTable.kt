package unnamed

/** A table of keyed entries, in insertion order. */
class EntryTable {
    private val entries = LinkedHashMap<Any?, Any?>()

    operator fun get(key: Any?): Any? = entries[key]
    operator fun set(key: Any?, value: Any?) { entries[key] = value }
    fun remove(key: Any?): Any? = entries.remove(key)
    val size: Int get() = entries.size
}
