/*
 * Exposes a ScatterSet as a MutableSet. Reads go through readSet and writes go through writeSet,
 * but both are the same object, so every change shows up at once on both paths.
 */
package unnamed

/**
 * [MutableSet] view backed by a [ScatterSet].
 */
public class ScatterMutableSet<T>(public val readSet: ScatterSet<T>) : MutableSet<T> {

    public val writeSet: ScatterSet<T> = readSet

    override val size get() = writeSet.size

    override fun add(element: T) = writeSet.add(element)

    /**
     * Reports a change by comparing the size before and after the loop, so elements that are
     * already present add nothing and give false.
     */
    override fun addAll(elements: Collection<T>): Boolean {
        val prevSize = writeSet.size
        for (element in elements) {
            writeSet.plusAssign(element)
        }
        return prevSize != writeSet.size
    }

    override fun clear() {
        writeSet.clear()
    }

    override fun contains(element: T) = readSet.contains(element)

    /**
     * An empty collection returns true, since no element can fail the check.
     */
    override fun containsAll(elements: Collection<T>): Boolean {
        for (element in elements) {
            if (!readSet.contains(element)) {
                return false
            }
        }
        return true
    }

    /**
     * Only another ScatterMutableSet can be equal; a plain Set with the same elements gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherSet = other as? ScatterMutableSet<*> ?: return false
        return readSet == otherSet.readSet
    }

    override fun hashCode(): Int {
        return readSet.hashCode()
    }

    override fun isEmpty() = readSet.size == 0

    override fun iterator(): MutableIterator<T> = ScatterSetIterator(this)

    override fun remove(element: T) = writeSet.remove(element)

    override fun removeAll(elements: Collection<T>): Boolean {
        val prevSize = writeSet.size
        elements.forEach { writeSet.remove(it) }
        return prevSize != writeSet.size
    }

    override fun retainAll(elements: Collection<T>) = writeSet.retainAll(elements)

    override fun toString(): String = readSet.toString()
}
