// The roles ResourceHolder2 takes besides its codec queue, as its own members use them.
package unnamed

/** Hands out the entry at an index; ResourceHolder2 holds one shared entry and serves it for every index. */
interface EntryProvider {
    fun get(index: Int): IndexedEntry
}

/** An entry an [EntryProvider] hands out. */
interface IndexedEntry

/** One entry shared by every index of its provider. */
interface SharedEntry : IndexedEntry

/** A remote source whose latest value ResourceHolder2.fetchLatest asks for. */
fun interface RemoteSource {
    suspend fun fetch(): Any?
}
