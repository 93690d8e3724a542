/*
 * Walks a LinkedEntryMap by position and hands itself out as the entry for the current position,
 * so key, value, setValue, equals and hashCode read or write the map at that index. Those
 * accessors work only after next and before remove; otherwise they report through
 * ErrorUtils.illegalState. remove deletes the current slot and steps both index and the end bound
 * back, so iteration continues over the shifted entries.
 */
package unnamed

class MapEntryIterator(private val map: LinkedEntryMap) : MutableIterator<Any?>,
    MutableMap.MutableEntry<Any?, Any?> {

    private var entryValid = false

    private var index = -1
    /**
     * End bound taken once from entryCount: with 3 entries it is 2, so next yields indices 0, 1
     * and 2.
     */
    private var lastIndex = map.entryCount - 1


    override fun equals(other: Any?): Boolean {
        if (entryValid) {
            return if (other is Map.Entry<*, *>) other.key == map.keyAt(index) && other.value == map.valueAt(
                index
            )
            else false
        } else {
            ErrorUtils.illegalState("This container does not support retaining Map.Entry objects")
            return false
        }
    }

    override val key: Any?
        get() {
            if (entryValid) return map.keyAt(index)
            else {
                ErrorUtils.illegalState("This container does not support retaining Map.Entry objects")
                return null
            }
        }

    override val value: Any?
        get() {
            if (entryValid) return map.valueAt(index)
            else {
                ErrorUtils.illegalState("This container does not support retaining Map.Entry objects")
                return null
            }
        }

    override fun hasNext(): Boolean {
        return index < lastIndex
    }

    override fun hashCode(): Int {
        return if (entryValid) {
            val keyHash = map.keyAt(index)?.hashCode() ?: 0
            val valueHash = map.valueAt(index)?.hashCode() ?: 0

            keyHash xor valueHash
        } else {
            ErrorUtils.illegalState("This container does not support retaining Map.Entry objects")
            0
        }
    }

    override fun next(): Any? {
        if (hasNext()) {
            index++
            entryValid = true
            // The same object is returned each time, so a held entry follows the iterator rather
            // than keeping its old position.
            return this
        }
        ErrorUtils.noSuchElement()
        return null
    }

    override fun remove() {
        if (entryValid) {
            map.removeAt(index)
            // Removing index 1 of 3 leaves index 0 and lastIndex 1, so the next call lands on the
            // former third entry.
            index--
            lastIndex--
            entryValid = false
        } else
            StateChecks.fail()
    }

    override fun setValue(newValue: Any?): Any? {
        return if (entryValid) {
            map.setValueAt(index, newValue)
        } else {
            ErrorUtils.illegalState("This container does not support retaining Map.Entry objects")
            null
        }
    }

    override fun toString(): String {
        return "${key.toString()}=${value.toString()}"
    }
}
