/*
 * Mutable iterator over a HashTable whose entries sit in a trie of PersistentHashMapNode, tracked
 * by a stack of NodeIterator levels. next fails on a modCount mismatch and records the current
 * key. remove deletes that key from the map. If iteration is not finished, it then re-walks the
 * trie from the root to the key that comes next, so iteration continues after the change.
 */
package unnamed

internal open class HashTableIterator(
    private val map: HashTable,
    nodes: Array<NodeIterator>
) : AbstractTypeArray(map.root, nodes), MutableIterator<Any?> {
    /**
     * Snapshot of map.modCount; remove refreshes it after its own removal.
     */
    private var expectedModCount: Int = map.modCount
    private var matchedResultCount: Any? = null
    /**
     * True only between next and remove, so each element can be removed at most once.
     */
    private var canRemove: Boolean = false

    private fun removeOnPath(hash: Int, node: PersistentHashMapNode, key: Any?, shift: Int) {
        val vShift = shift * 5
        // From shift 7 (35 bits) on, the hash is used up, so the key is found by linear scan,
        // stepping 2 slots per key-value pair.
        if (vShift > 30) {
            val it = this.nodes[shift]
            node.buffer
                .apply { it.reset(this, this.size, 0) }
            while (this.nodes[shift].keys[this.nodes[shift].index] != key) {
                this.nodes[shift].index += 2
            }
            index = shift
            return
        }
        val indexBit = 1 shl AnalyticsLogger.indexFor(hash, vShift)
        if (node.hasEntryAt(indexBit)) {
            val entryIndex = node.entryIndexOf(indexBit)
            // Entries take two buffer slots each, hence bitCount(bitmap)*2. index marks this level
            // as the current one.
            this.nodes[shift].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, entryIndex)
            index = shift
        } else {
            val nodeIndex = node.nodeIndexAt(indexBit)
            val actualNode = node.nodeAt(nodeIndex)
            this.nodes[shift].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, nodeIndex)
            // Positions this level at the child, then descends one level.
            removeOnPath(hash, actualNode, key, shift + 1)
        }
    }

    override fun next(): Any? {
        if (map.modCount != expectedModCount) {
            IteratorErrors.throwConcurrentModification()
        }
        if (!hasNext) CoroutineErrors.throwNoSuchElement()
        matchedResultCount = this.nodes[index].let { it.keys[it.index] }
        canRemove = true
        return super.next()
    }

    override fun remove() {
        if (!canRemove) BoundsChecker.throwNoSuchElement()
        // With nothing left to visit, there is no position to restore, so removal alone suffices.
        if (!hasNext) {
            map.remove(matchedResultCount)
        } else {
            if (!hasNext) CoroutineErrors.throwNoSuchElement()
            else {
                // The upcoming key is captured before removal reshapes the trie. The path to it is
                // then rebuilt from its hash, using 0 for null.
                val result = (this.nodes[index]).let { it.keys[it.index] }
                val key = matchedResultCount
                map.remove(key)
                removeOnPath(result?.hashCode() ?: 0, map.root, result, 0)
            }
        }
        matchedResultCount = null
        canRemove = false
        expectedModCount = map.modCount
    }
}
