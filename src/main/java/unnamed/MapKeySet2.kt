/*
 * Presents an OpenHashSet as a MutableSet by forwarding each call to it. Bulk add and remove
 * report a change by comparing the set's count before and after. retainAll walks the set's slot
 * metadata directly, eight control bytes per long, and removes each full slot whose value is not
 * in the given collection. Iteration goes through MapKeySetIterator.
 */
package unnamed

class MapKeySet2(@JvmField val parent: OpenHashSet) : MutableSet<Any?> {
    /**
     * Same object as parent: writes go through this field and reads through parent.
     */
    @JvmField val mutableParent: OpenHashSet = parent

    override fun add(element: Any?): Boolean {
        return mutableParent.add(element)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        val set = mutableParent
        val previousCount = set.count
        for (element in elements) {
            set.insert(element)
        }
        // True only when the count differs after all inserts.
        return previousCount != set.count
    }

    override fun clear() {
        mutableParent.clear()
    }

    override fun contains(element: Any?): Boolean {
        return parent.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (element in elements) {
            if (!parent.contains(element)) {
                return false
            }
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equal only to another MapKeySet2 whose parent is equal; any other Set is unequal even if
        // it holds the same elements.
        if (other != null && MapKeySet2::class.java == other.javaClass) {
            return parent == (other as MapKeySet2).parent
        }
        return false
    }

    override fun hashCode(): Int {
        return parent.hashCode()
    }

    override val size: Int
        get() = parent.count

    override fun isEmpty(): Boolean {
        return parent.isEmpty()
    }

    override fun iterator(): MutableIterator<Any?> {
        return MapKeySetIterator(this)
    }

    override fun remove(element: Any?): Boolean {
        return mutableParent.remove(element)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val set = mutableParent
        val previousCount = set.count
        for (element in elements) {
            set.delete(element)
        }
        return previousCount != set.count
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val set = mutableParent
        val values = set.values
        val previousCount = set.count
        val metadata = set.metadata
        // Groups 0 through metadata.size - 2 are scanned; with fewer than two longs nothing is
        // scanned and false is returned.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var slots = metadata[groupIndex]
                // Each long holds the control bytes of eight slots; skip groups with no full slot.
                if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // (groupIndex - lastIndex).inv() ushr 31 is 1 only when groupIndex equals
                    // lastIndex, so earlier groups scan 8 slots and the last one scans 7.
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A control byte below 0x80 marks a full slot.
                        if ((slots and 0xffL) < 128L) {
                            val index = (groupIndex shl 3) + slot
                            if (!elements.contains(values[index])) {
                                // The slot is removed in place, while the scan keeps reading the
                                // local copy in slots.
                                set.removeAt(index)
                            }
                        }
                        // Moves the next slot's control byte into the low eight bits.
                        slots = slots shr 8
                    }
                    // Only the last group has fewer than eight slots, so this break ends the scan
                    // after it.
                    if (slotCount != 8) {
                        break
                    }
                }
                // Reached when the check above skipped a group; this ends the scan even if the
                // last group had no full slot.
                if (groupIndex == lastIndex) {
                    break
                }
                groupIndex++
            }
        }
        return previousCount != set.count
    }

    override fun toString(): String {
        return parent.toString()
    }
}
