/*
 * Walks sibling groups in a GroupTable from position up to end, skipping over each group's whole
 * subtree on every step.
 */
package unnamed

class ReadOnlyCursorIterator(
    private val table: GroupTable,
    private var position: Int,
    private val end: Int
) : Iterator<IndexedIterable> {

    /**
     * The version is captured once, so any table change after construction makes next throw.
     */
    private val expectedVersion: Int = table.version

    init {
        if (table.writerActive) TableGuards.throwConcurrentModification()
    }

    override fun hasNext(): Boolean = position < end

    override fun next(): IndexedIterable {
        if (table.version != expectedVersion) TableGuards.throwConcurrentModification()
        val currentCursor = position
        // Each group takes five ints, and slot 3 holds its size. For example, position 0 with size
        // 4 moves the cursor to 4.
        val sizeOfNode = table.groups[currentCursor * 5 + 3]
        position = currentCursor + sizeOfNode

        return IndexedIterable(table, currentCursor, expectedVersion)
    }
}
