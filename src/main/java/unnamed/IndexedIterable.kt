package unnamed

/**
 * An iterable over one group of an [IndexTable] that fails
 * if [IndexTable.version] no longer matches [expectedVersion].
 */
class IndexedIterable(
    val table: IndexTable,
    val offset: Int,
    val expectedVersion: Int
) : IndexedCollection, Iterable<Any?> {
    override fun equals(other: Any?): Boolean = other is IndexedIterable &&
            other.offset == offset &&
            other.expectedVersion == expectedVersion &&
            other.table == table

    /**
     * expectedVersion is left out of the hash, which stays consistent with equals because equal
     * objects share table and offset.
     */
    override fun hashCode(): Int = table.hashCode() * 31 + offset

    override fun iterator(): Iterator<Any?> {
        // Iterating after the table changed fails fast instead of reading shifted slots.
        if (table.version != expectedVersion) {
            ConcurrentModifications.throwConcurrentModification()
        }
        table.checkIndex(offset)
        // Groups are five ints wide and slot 3 holds the group size, so for offset 2 with size 4
        // the cursor covers indices 3 through 5.
        return ReadOnlyCursorIterator(table, offset + 1, table.groups[offset * 5 + 3] + offset)
    }
}
