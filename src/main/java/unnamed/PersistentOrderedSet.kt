/*
 * Keeps insertion order on top of a PersistentTrieMap. Each key maps to an OrderLink that holds
 * its previous and next keys, firstKey and lastKey anchor the chain, and ReportRepository stands
 * for "no neighbour" at both ends. Each add or remove builds and returns a new set and leaves the
 * fields of this one as they are.
 */
package unnamed

class PersistentOrderedSet(
    val firstKey: Any?,
    val lastKey: Any?,
    val map: PersistentTrieMap,
) : AbstractSet<Any?>(), ImmutableKeySet {
    override val size: Int
        get() = map.size

    override fun contains(element: Any?): Boolean = map.containsKey(element)

    /**
     * A key that is already present returns this set, so adding it again never moves it. Otherwise
     * the old last key's link keeps its prev and gains the new element as next, and the new
     * element links back to it. For example, adding c to a,b makes b point on to c, and lastKey
     * becomes c.
     */
    fun add(element: Any?): PersistentOrderedSet {
        if (map.containsKey(element)) {
            return this
        }

        if (isEmpty()) {
            val newMap = map.put(element, OrderLink())
            return PersistentOrderedSet(element, element, newMap)
        }

        val oldLastKey = lastKey
        val oldLast = map[oldLastKey] as OrderLink
        val newMap = map.put(oldLastKey, OrderLink(oldLast.prev, element))
            .put(element, OrderLink(oldLastKey))

        return PersistentOrderedSet(firstKey, element, newMap)
    }

    /**
     * Removes the key straight from the trie root, hashing null as 0, and reuses the map when the
     * root does not change. It then joins the neighbours together: removing b from a,b,c links a
     * and c. Removing the first key makes its next key the new firstKey.
     */
    fun remove(element: Any?): PersistentOrderedSet {
        val link = map[element] as OrderLink?
            ?: return this

        val prev = link.prev
        val next = link.next

        val oldRoot = map.root
        val newRoot = oldRoot.remove(element?.hashCode() ?: 0, 0, element)
        var newMap = if (oldRoot === newRoot) {
            map
        } else {
            if (newRoot == null) {
                PersistentTrieMap.EMPTY
            } else {
                PersistentTrieMap(newRoot, map.size - 1)
            }
        }

        if (prev !== ReportRepository) {
            val prevLink = newMap[prev] as OrderLink
            newMap = newMap.put(prev, OrderLink(prevLink.prev, next))
        }

        if (next !== ReportRepository) {
            val nextLink = newMap[next] as OrderLink
            newMap = newMap.put(next, OrderLink(prev, nextLink.next))
        }

        val newFirst = if (prev !== ReportRepository) firstKey else next
        val newLast = if (next !== ReportRepository) lastKey else prev

        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

    override fun iterator(): Iterator<Any?> = PersistentMapIterator(firstKey, map)

    companion object {
        val EMPTY = PersistentOrderedSet(ReportRepository, ReportRepository, PersistentTrieMap.EMPTY)
    }
}
