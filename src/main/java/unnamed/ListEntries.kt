package unnamed

object ListEntries {
    /** The shared entry that stands for "no entry"; filterValidItems drops it. */
    @JvmField val empty: ListEntry = object : ListEntry {}
}
