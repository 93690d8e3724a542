/*
 * Iterates the trie of a persistent map builder and allows removal through the iterator. next
 * records the key at the current path position before it advances. remove deletes that key from
 * the owner and rebuilds the path so iteration resumes at the element that followed it. A
 * modification count, taken at construction and again after each removal by this iterator, makes
 * next throw ConcurrentModificationException when the map changed some other way.
 */
package unnamed

import java.util.ConcurrentModificationException

open class HashMapMutableIterator(
    private val owner: PersistentMapBuilder<*, *>, path: Array<NodeIterator>) :
    AbstractTypeArray(owner.node, path), MutableIterator<Any?> {
    private var lastKey: Any? = null
    /**
     * Set only by next and cleared by remove, so calling remove without a preceding next throws
     * IllegalStateException.
     */
    private var canRemove = false
    private var expectedModCount: Int

    override fun next(): Any? {
        if (owner.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        if (hasNext()) {
            val nodeIterator = path[index]
            lastKey = nodeIterator.buffer[nodeIterator.index]
            canRemove = true
            return super.next()
        } else {
            throw NoSuchElementException()
        }
    }

    override fun remove() {
        if (canRemove) {
            if (hasNext()) {
                val nodeIterator = path[index]
                // The upcoming key is captured before the removal, and seekPath then rebuilds the
                // path from the owner's current root down to that key.
                val key = nodeIterator.buffer[nodeIterator.index]
                (owner as MutableMap<Any?, Any?>).remove(lastKey)
                seekPath(key?.hashCode() ?: 0, owner.node, key, 0)
            } else {
                (owner as MutableMap<Any?, Any?>).remove(lastKey)
            }

            lastKey = null
            canRemove = false
            // Resyncing here stops this iterator's own removal from tripping the check in next.
            expectedModCount = owner.modCount
        } else {
            throw IllegalStateException()
        }
    }

    private fun seekPath(
        hash: Int,
        node: MapTrieNode,
        key: Any?,
        depth: Int
    ) {
        // From depth 7 on (7 * 5 = 35 > 30), the node is scanned linearly for the key. At depth 6
        // (6 * 5 = 30), the bitmap lookup below still applies.
        if (depth * 5 > 30) {
            val nodeIterator = path[depth]
            val array = node.buffer
            nodeIterator.buffer = array
            nodeIterator.size = array.size
            nodeIterator.index = 0

            while (true) {
                if (path[depth].buffer[path[depth].index] == key) {
                    break
                } else {
                    // Keys sit at even positions, so the scan steps by two. The loop relies on the
                    // key being present in this buffer.
                    path[depth].index += 2
                }
            }

            index = depth
        } else {
            val position = 1 shl mask(hash, depth * 5)
            if (node.hasEntry(position)) {
                val i = node.entryIndex(position)
                val nodeIterator = path[depth]
                val array = node.buffer
                nodeIterator.buffer = array
                // Each entry takes two slots, so a bitmap with three set bits gives a size of 6.
                nodeIterator.size = Integer.bitCount(node.bitmap) * 2
                nodeIterator.index = i
                index = depth
            } else {
                var index = node.childIndex(position)
                val childNode = node.child(index)
                val nodeIterator = path[depth]
                val array = node.buffer
                nodeIterator.buffer = array
                nodeIterator.size = Integer.bitCount(node.bitmap) * 2
                nodeIterator.index = index
                seekPath(hash, childNode, key, depth + 1)
            }
        }
    }

    init {
        expectedModCount = owner.modCount
    }
}
