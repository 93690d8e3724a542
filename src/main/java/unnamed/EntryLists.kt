package unnamed

object EntryLists {
    /** The keys of [cursor] before [index], then [anchorKey] (the key at [index]). */
    fun collect(cursor: EntryCursor, key: Int?, index: Int, anchorKey: Any?): List<Any?> =
        List(index) { i -> cursor.keyAt(cursor.anchor, i) } + anchorKey
}
