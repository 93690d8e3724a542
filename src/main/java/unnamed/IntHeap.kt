package unnamed

/** A growable list of ints laid out as a binary max-heap by popHeapMin and heapInsert. */
class IntHeap(initialCapacity: Int = 16) {
    private var content = IntArray(initialCapacity)

    var size = 0
        private set

    fun get(index: Int): Int = content[index]

    fun set(index: Int, value: Int) {
        content[index] = value
    }

    fun add(value: Int) {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = value
    }

    /** The value in the last slot, which the heap moves to the root before shrinking. */
    fun takeLast(): Int = content[size - 1]

    fun setSize(newSize: Int) {
        size = newSize
    }
}
