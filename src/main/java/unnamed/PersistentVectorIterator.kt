/*
 * A list iterator over a mutable persistent vector, where the first elements sit in a trie of
 * 32-wide nodes and the rest in a flat tail array. A trie iterator serves positions below the tail
 * offset, and direct tail indexing serves the positions above it. Each structural change made
 * through the iterator refreshes the expected modification count, the size limit and the trie
 * iterator. Any change made elsewhere makes the next call throw ConcurrentModificationException.
 * The remove and set calls need a preceding next or previous to record the last position.
 */
package unnamed

class PersistentVectorIterator(
    val vector: VectorBuilder,
    index: Int,
) : PositionedListIterator(index, vector.elementCount, 0),
    MutableListIterator<Any?> {
    var trieIterator: VectorTrieIterator? = null
    /**
     * The count is refreshed after the iterator's own writes, so only outside modifications
     * trigger the exception.
     */
    var expectedModCount: Int = vector.modificationCount()
    var lastReturned: Int = -1

    init {
        updateTrieIterator()
    }

    fun checkForComodification() {
        if (expectedModCount == vector.modificationCount()) {
            return
        }
        throw ConcurrentModificationException()
    }

    override fun add(element: Any?) {
        checkForComodification()
        // Inserts at the cursor and moves past the new element, and lastReturned is cleared so
        // that remove or set needs a fresh next or previous.
        vector.add(index++, element)
        max = vector.currentSize()
        expectedModCount = vector.modificationCount()
        lastReturned = -1
        updateTrieIterator()
    }

    fun updateTrieIterator() {
        val array = vector.root
        // With no trie root, all elements are in the tail, and next and previous index the tail
        // directly.
        if (array == null) {
            trieIterator = null
            return
        }
        // elements below this offset live in the trie, the rest in the tail
        val vectorTailOffset = vector.elementCount - 1 and 0x1f.inv()
        val vectorRootShift = index.coerceAtMost(vectorTailOffset)
        // Each trie level consumes 5 index bits, so a root shift of 5 means 2 levels.
        val numberOfLevels = (vector.rootShift / 5) + 1
        val trieIterator = trieIterator
        if (trieIterator == null) {
            this.trieIterator = VectorTrieIterator(array, vectorRootShift, vectorTailOffset, numberOfLevels)
            return
        }
        trieIterator.index = vectorRootShift
        trieIterator.max = vectorTailOffset
        trieIterator.height = numberOfLevels
        // The existing path array is reused when it is deep enough, and it is reallocated only
        // when the trie grew taller.
        if (trieIterator.path.size < numberOfLevels) {
            trieIterator.path = arrayOfNulls<Any?>(numberOfLevels)
        }
        val path = trieIterator.path
        var atRightEdge = 0
        path[0] = array
        // A cursor exactly at the tail offset sits past the trie's end, so the path is filled for
        // the previous index and marked as at the right edge.
        if (vectorRootShift == vectorTailOffset) {
            atRightEdge = 1
        }
        trieIterator.isInRightEdge = atRightEdge != 0
        trieIterator.fillPath(vectorRootShift - atRightEdge, 1)
    }

    override fun next(): Any? {
        checkForComodification()
        if (hasNext()) {
            lastReturned = index
            val trieIterator = trieIterator
            return if (trieIterator == null) {
                val array = vector.tail
                val lastIndex = index
                index = lastIndex + 1
                array[lastIndex]
            } else {
                // Once the trie iterator is exhausted, reading continues in the tail, shifted down
                // by the tail offset stored in max.
                if (trieIterator.hasNext()) {
                    index++
                    trieIterator.next()
                } else {
                    val array = vector.tail
                    val lastIndex = index
                    index = lastIndex + 1
                    array[lastIndex - trieIterator.max]
                }
            }
        }
        throw NoSuchElementException()
    }

    override fun previous(): Any? {
        checkForComodification()
        if (hasPrevious()) {
            lastReturned = index - 1
            val trieIterator = trieIterator
            return if (trieIterator == null) {
                val array = vector.tail
                index--
                array[index]
            } else {
                // Positions above the tail offset are read from the tail. Positions at or below it
                // step back through the trie iterator.
                if (index > trieIterator.max) {
                    val array = vector.tail
                    index--
                    array[index - trieIterator.max]
                } else {
                    index--
                    trieIterator.previous()
                }
            }
        }
        throw NoSuchElementException()
    }

    override fun remove() {
        checkForComodification()
        val lastReturned = lastReturned
        if (lastReturned != -1) {
            vector.removeElementAt(lastReturned)
            // After next, lastReturned is below the cursor, so the cursor moves back one. After
            // previous, they are equal and the cursor stays.
            if (this.lastReturned < index) {
                index = this.lastReturned
            }
            max = vector.currentSize()
            expectedModCount = vector.modificationCount()
            this.lastReturned = -1
            updateTrieIterator()
        } else {
            throw IllegalStateException()
        }
    }

    override fun set(element: Any?) {
        checkForComodification()
        val lastReturned = lastReturned
        if (lastReturned != -1) {
            // A set does not change the size, so lastReturned is kept and set can be repeated on
            // the same element.
            vector.set(lastReturned, element)
            expectedModCount = vector.modificationCount()
            updateTrieIterator()
        } else {
            throw IllegalStateException()
        }
    }
}
