package unnamed

import java.util.ArrayList

object SlotTableUtils {

    val pendingEntryComparator = compareBy(PendingEntry::index)

    /**
     * Binary search for the insertion position of [searchIndex] in [entries].
     * Returns a positive-or-zero position if found, or `-(insertionPoint + 1)` otherwise.
     */
    fun binarySearchIndex(
        searchIndex: Int,
        entries: List<PendingEntry>
    ): Int {
        // entries must be sorted ascending by index. With duplicate indexes, any matching position
        // may be returned.
        var low = 0
        var high = entries.size - 1
        while (low <= high) {
            // ushr keeps the midpoint correct even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midIndex = entries[mid].index
            when {
                midIndex < searchIndex -> low = mid + 1
                midIndex > searchIndex -> high = mid - 1
                else -> return mid
            }
        }
        // Example: indexes [2, 5, 9] with a search for 6 end with low = 2, so the result is -3.
        return -(low + 1)
    }

    /**
     * Removes all pending entries whose position falls within the range
     * [endIndex, previousEndIndex) from the sorted [entries]. Stops as soon as
     * an entry at or past [previousEndIndex] is found.
     */
    fun removeEntriesBefore(
        endIndex: Int,
        previousEndIndex: Int,
        entries: MutableList<PendingEntry>
    ) {
        var position = binarySearchIndex(endIndex, entries)
        if (position < 0) {
            // Decodes the insertion point, so the scan starts at the first entry whose index is at
            // least endIndex.
            position = -(position + 1)
        }
        while (position < entries.size) {
            val entry = entries[position]
            if (entry.index < previousEndIndex) {
                // The position is not advanced, because the next entry shifts into this slot.
                entries.removeAt(position)
            } else {
                break
            }
        }
    }

    /**
     * Adds the value of [group] when it is a leaf, otherwise walks its child groups.
     */
    fun collectLeaves(
        source: SlotTable,
        destination: ArrayList<Any?>,
        group: Int
    ) {
        if (source.isLeaf(group)) {
            destination.add(source.valueAt(group))
        } else {
            val slots = source.groups
            // Each group takes five ints; the fourth one is the group's size.
            val end = group + slots[group * 5 + 3]
            var current = group + 1
            while (current < end) {
                collectLeaves(source, destination, current)
                // Moves from one child to its next sibling by the child's size. Nested groups are
                // reached only through the recursion.
                current += slots[current * 5 + 3]
            }
        }
    }

    /**
     * Clears the slot at [index] and fails when it did not hold [expectedValue].
     */
    fun verifyAndClearSlot(
        writer: SlotTableWriter,
        index: Int,
        expectedValue: Any?,
    ) {
        val address = writer.dataIndex(index)
        val slots = writer.slots
        val value = slots[address]
        // The slot is cleared before the check, so it stays empty even when fail throws.
        slots[address] = Composer.Empty
        // Compares by identity, not equals.
        if (expectedValue !== value) {
            fail("Slot table is out of sync (expected $expectedValue, got $value)")
        }
    }
}
