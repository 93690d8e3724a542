package unnamed

/** Queries a list of selectable entries by key. */
interface SelectionSource {
    suspend fun query(key: String): SelectionList
}
