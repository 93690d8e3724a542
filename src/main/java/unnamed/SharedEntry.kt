package unnamed

/** One entry shared by every index of its provider. */
interface SharedEntry : IndexedEntry
