package unnamed

/** A list screen's entries, searchable by key (ActivityUtils.containsEntry/findEntry). */
class EntryList(@JvmField val entries: List<ListEntry>) : Iterable<ListEntry> {
    /** The first entry whose key equals [key], or null. */
    fun find(key: EntryKey): ListEntry? = ActivityUtils.findEntry(this, key)

    override fun iterator(): Iterator<ListEntry> = entries.iterator()
}
