package unnamed

/** An entry of a list screen's items. */
interface ListEntry {
    /** The key the entry is found by (ActivityUtils.findEntry); an entry without one has none. */
    fun key(): Any? = null
}
