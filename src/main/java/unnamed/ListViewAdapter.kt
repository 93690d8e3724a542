/*
 * Presents an ObjectList as a MutableList without copying: size, reads, writes and removals go
 * straight to the vector's size and elements array. Indices are checked against vector.size, not
 * the array length.
 */
package unnamed

/** A MutableList view over the live part of an ObjectList. */
class ListViewAdapter<E>(@JvmField val vector: ObjectList<E>, @JvmField val mode: Int) : AbstractMutableList<E>() {
    override val size: Int get() = vector.size

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E = vector.elements[checkIndex(index)] as E

    override fun set(index: Int, element: E): E {
        // get runs first, so an index outside 0 until size throws before elements is written.
        val old = get(index)
        vector.elements[index] = element
        return old
    }

    override fun add(index: Int, element: E) = vector.insertAt(index, element)

    @Suppress("UNCHECKED_CAST")
    override fun removeAt(index: Int): E = vector.removeAt(checkIndex(index)) as E

    private fun checkIndex(index: Int): Int {
        if (index < 0 || index >= vector.size) throw IndexOutOfBoundsException("Index $index, size ${vector.size}")
        return index
    }
}
