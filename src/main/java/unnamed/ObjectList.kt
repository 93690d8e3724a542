/*
 * A growable array list with manual size tracking. Slots from `size` up to `elements.size` are
 * spare capacity and are kept null by clear, removeAt and removeRange, so dropped elements are not
 * held. Every insert first calls grow when capacity is short, then shifts the tail right to open a
 * gap. Removals shift the tail left.
 */
package unnamed

import java.util.RandomAccess

class ObjectList<E>(@JvmField var elements: Array<E?>) : RandomAccess {
    @JvmField
    var size: Int = 0

    @JvmField
    var asListView: ListViewAdapter<E>? = null

    fun append(o: E?) {
        if (elements.size < size + 1) {
            grow(size + 1)
        }

        elements[size] = o

        size++
    }
    
    fun insertAt(i: Int, e: E?) {
        if (elements.size < size + 1) {
            grow(size + 1)
        }

        // Shifts elements i..size-1 one slot right. Appending at i == size needs no shift.
        if (i != size) {
            elements.copyInto(
                destination = elements,
                destinationOffset = i + 1,
                startIndex = i,
                endIndex = size
            )
        }

        elements[i] = e

        size++
    }
    
    /**
     * Opens a gap of `length` slots at i, then copies the first `length` backing slots of the
     * other list into it.
     */
    fun insertAllFrom(i: Int, list: ObjectList<E>) {
        val length = list.size

        if (length == 0) {
            return
        }

        if (elements.size < size + length) {
            grow(size + length)
        }

        if (i != size) {
            elements.copyInto(
                destination = elements,
                destinationOffset = i + length,
                startIndex = i,
                endIndex = size
            )
        }

        list.elements.copyInto(
            destination = elements,
            destinationOffset = i,
            startIndex = 0,
            endIndex = length
        )

        size += length
    }
    
    fun insertList(i: Int, list: List<E>) {
        if (list.isEmpty()) {
            return
        }

        val length = list.size

        if (elements.size < size + length) {
            grow(size + length)
        }

        if (i != size) {
            elements.copyInto(
                destination = elements,
                destinationOffset = i + length,
                startIndex = i,
                endIndex = size
            )
        }

        for (j in 0 until list.size) {
            elements[i + j] = list[j]
        }

        size += length
    }
    
    fun insertCollection(i: Int, collection: Collection<E>): Boolean {
        if (collection.isEmpty()) {
            return false
        }

        val length = collection.size

        if (elements.size < size + length) {
            grow(size + length)
        }

        if (i != size) {
            elements.copyInto(
                destination = elements,
                destinationOffset = i + length,
                startIndex = i,
                endIndex = size
            )
        }

        for ((j, value) in collection.withIndex()) {
            elements[i + j] = value
        }

        size += length

        return true
    }

    /**
     * The adapter is created once, on first access, and the same view is returned afterwards.
     */
    val asList: List<E>
        get() {
            if (asListView == null) {
                asListView = ListViewAdapter<E>(this, 1)
            }

            return asListView!!
        }
    
    /**
     * Nulls every used slot so the array holds no references. The capacity stays the same.
     */
    fun clear() {
        for (i in 0 until size) {
            elements[i] = null
        }

        size = 0
    }

    /**
     * Compares with ==, which calls equals, so a null argument matches a null slot.
     */
    fun contains(o: E?): Boolean {
        val lastIndex = size - 1

        if (lastIndex < 0) {
            return false
        }

        var i = 0

        do {
            if (elements[i] == o) {
                return true
            }

            i++
        } while (i <= lastIndex)

        return false
    }

    fun indexOf(o: E): Int {
        for (index in 0 until size) {
            if (o == elements[index]) {
                return index
            }
        }

        return -1
    }

    fun remove(o: E): Boolean {
        val index = indexOf(o)

        if (index >= 0) {
            removeAt(index)
            return true
        }

        return false
    }

    /**
     * Shifts the tail left over slot i, then nulls the last used slot so no stale reference
     * remains.
     */
    fun removeAt(i: Int): E? {
        val old = elements[i]

        if (i != size - 1) {
            elements.copyInto(
                destination = elements,
                destinationOffset = i,
                startIndex = i + 1,
                endIndex = size
            )
        }

        size--

        elements[size] = null

        return old
    }
    
    /**
     * Removes the half-open range [i, j). For example, with size 5 and removeRange(1, 3), elements
     * 3..4 move to 1..2, the new size is 3, and slots 3 and 4 are nulled.
     */
    fun removeRange(i: Int, j: Int) {
        if (j <= i) {
            return
        }

        if (j < size) {
            elements.copyInto(
                destination = elements,
                destinationOffset = i,
                startIndex = j,
                endIndex = size
            )
        }

        val length = size - (j - i)

        for (k in length..size - 1) {
            elements[k] = null
        }

        size = length
    }

    /**
     * The new capacity is the larger of the requested size and double the old capacity. A capacity
     * of 4 that needs 5 becomes 8, while 4 needing 10 becomes 10. Starting from 0, the requested
     * size is used.
     */
    fun grow(i: Int) {
        val length = elements.size

        val newElements = arrayOfNulls<Any?>(maxOf(i, length * 2))

        elements.copyInto(
            destination = newElements,
            destinationOffset = 0,
            startIndex = 0,
            endIndex = length
        )

        elements = newElements as Array<E?>
    }
}
