package unnamed

// The roles ResourceHolder2 takes besides its codec queue, as its own members use them.

/** Hands out the entry at an index; ResourceHolder2 holds one shared entry and serves it for every index. */
interface EntryProvider {
    fun get(index: Int): IndexedEntry
}
