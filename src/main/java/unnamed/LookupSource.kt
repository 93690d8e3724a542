package unnamed

/** Finds entries by key. */
interface LookupSource {
    fun find(key: Any?): LookupEntry
}
