package unnamed

/** An entry an [EntryProvider] hands out. */
interface IndexedEntry
