/*
 * Presents a LongArray as a read-only Collection of Hashing values, matching elements by their
 * value against the stored longs and taking size and emptiness from the array.
 */
package unnamed

class ULongArrayCollection(val storage: LongArray) : Collection<Hashing> {
    override val size: Int
        get() = storage.size

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun contains(element: Hashing): Boolean = storage.contains(element.value)

    override fun containsAll(elements: Collection<Hashing>): Boolean {
        // Any element that is not a Hashing makes the result false, and an empty argument gives
        // true.
        return (elements as Collection<*>).all { it is Hashing && storage.contains(it.value) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Hashing> {
        return ArrayIterator(storage, 4) as Iterator<Hashing>
    }

    // Compares the backing arrays by reference, hashes them by content
    override fun equals(other: Any?): Boolean = other is ULongArrayCollection && storage == other.storage

    override fun hashCode(): Int = storage.contentHashCode()

    override fun toString(): String = "ULongArray(storage=" + storage.contentToString() + ")"
}
