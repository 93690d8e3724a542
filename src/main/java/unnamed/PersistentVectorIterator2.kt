/*
 * Walks a persistent vector builder as a mutable list iterator. Indices below rootSize are in the
 * trie and the rest are in the tail array. trieIterator covers the trie part and is rebuilt by
 * updateTrieIterator after each write made through the iterator. Each operation first compares
 * modCount with the vector's own count, and each write copies the new count back. lastReturned is
 * -1 until next or previous runs, and remove and set both need a value other than -1.
 */
package unnamed

class PersistentVectorIterator2<T>(val vector: PersistentVector<T>, index: Int) :
    AbstractListIterator<T, T>(index, vector.size, 1), MutableListIterator<T> {
    var modCount: Int

    var trieIterator: TrieIterator<T>? = null

    var lastReturned = -1

    init {
        modCount = vector.modCount()
        updateTrieIterator()
    }

    fun checkModCount() {
        if (modCount != vector.modCount()) {
            ModCountChecker.concurrentModification()
        }
    }

    override fun add(element: T) {
        checkModCount()
        vector.add(index, element)

        // The cursor moves past the new element and lastReturned is reset, so remove or set needs
        // another call to next or previous first.
        index++
        size = vector.buildSize()
        modCount = vector.modCount()
        lastReturned = -1
        updateTrieIterator()
    }

    fun updateTrieIterator() {
        val root = vector.root
        if (root == null) {
            trieIterator = null
            return
        }

        // Rounds size minus one down to a multiple of 32. For example, size 70 gives 64, so
        // indices 0 to 63 are in the trie and 64 to 69 in the tail. The cursor is clamped to that
        // boundary, and height is shift divided by 5, plus one.
        val rootSize = (vector.size - 1) and 0x1f.inv()
        val index = if (index > rootSize) rootSize else index
        val height = vector.shift / 5 + 1

        val iterator = trieIterator
        if (iterator == null) {
            trieIterator = TrieIterator(root, index, rootSize, height)
        } else {
            iterator.index = index
            iterator.rootSize = rootSize
            iterator.height = height

            // The existing path array is reused and replaced only when it is too short for the new
            // height.
            if (iterator.path.size < height) {
                iterator.path = arrayOfNulls<Any?>(height)
            }
            iterator.path[0] = root
            val isAtEnd = (index == rootSize)
            iterator.isAtEnd = isAtEnd
            // At the boundary, isAtEnd is set and the trie iterator is prepared one index earlier.
            iterator.prepare(index - if (isAtEnd) 1 else 0, 1)
        }
    }

    override fun next(): T {
        checkModCount()
        if (!hasNext()) {
            ElementChecker.noSuchElement()
            return null as T
        }
        lastReturned = index
        val iterator = trieIterator
        // With no root, every element is in the tail. Once the trie iterator is exhausted, the
        // tail is indexed relative to rootSize, so index 66 with rootSize 64 reads tail[2].
        if (iterator == null) {
            val tail = vector.tail
            return tail!![index++] as T
        }
        return if (iterator.hasNext()) {
            index++
            iterator.next()
        } else {
            val tail = vector.tail
            return tail!![index++ - iterator.rootSize] as T
        }
    }

    override fun previous(): T {
        checkModCount()
        if (!hasPrevious()) {
            ElementChecker.noSuchElement()
            return null as T
        }
        lastReturned = index - 1

        val iterator = trieIterator
        if (iterator == null) {
            val tail = vector.tail
            return tail!![--index] as T
        }

        // A cursor above rootSize means the previous element is in the tail, so index 65 with
        // rootSize 64 reads tail[0]. At or below rootSize, the trie iterator steps back.
        return if (index > iterator.rootSize) {
            val tail = vector.tail
            tail!![--index - iterator.rootSize] as T
        } else {
            --index
            iterator.previous()
        }
    }

    override fun remove() {
        checkModCount()
        val lastReturned = lastReturned
        if (lastReturned != -1) {
            vector.removeAt(lastReturned)
            // After next, lastReturned is index minus one, and the cursor moves back onto the
            // removed slot. After previous the two are equal, and the cursor stays where it is.
            if (this.lastReturned < index) {
                index = this.lastReturned
            }
            size = vector.buildSize()
            modCount = vector.modCount()
            this.lastReturned = -1
            updateTrieIterator()
        } else {
            BoundsChecker.illegalState()
        }
    }

    override fun set(element: T) {
        checkModCount()
        val lastReturned = lastReturned
        if (lastReturned != -1) {
            vector.set(lastReturned, element)
            // set does not change the size, but modCount and the trie iterator are still
            // refreshed, so this write is not reported as concurrent and later reads go through
            // the current root.
            modCount = vector.modCount()
            updateTrieIterator()
        } else {
            BoundsChecker.illegalState()
        }
    }
}
