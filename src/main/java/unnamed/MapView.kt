/*
 * Edits a persistent insertion-ordered set through a mutable builder of its map. In that map, each
 * element's LinkNode names the elements before and after it, and head and tail mark the two ends.
 * add appends at the tail, remove unlinks an element by patching both neighbours, and snapshot
 * builds a PersistentOrderedSet from the current state.
 */
package unnamed

/**
 * Mutable builder of an insertion-ordered set: every element maps to the links of its neighbours.
 */
class MapView(baseNode: PersistentOrderedSet) : AbstractMutableSet<Any?>() {
    private var base = baseNode
    private var head = baseNode.firstKey
    private var tail = baseNode.lastKey
    private val map = baseNode.map.builder()

    override fun add(element: Any?): Boolean =
        when {
            map.containsKey(element) -> {
                false
            }
            map.isEmpty() -> {
                head = element
                tail = element
                map.put(element, LinkNode())
                true
            }
            else -> {
                // The old tail keeps its previous link and gets the new element as its next link,
                // and the new node links back to the old tail. For example, adding c to a,b makes
                // b point forward to c and c point back to b.
                val holder = map[tail]
                map.put(tail, LinkNode((holder as LinkNode).previous, element))
                map[element] = LinkNode(tail)
                tail = element
                true
            }
        }

    override val size: Int
        get() = map.size

    fun snapshot(): PersistentOrderedSet {
        val newBase = map.build()
        base = when {
            // When building returns the same map instance as base.map, the earlier set is reused,
            // so repeated snapshots with no edits return the same object.
            newBase === base.map -> base
            else -> PersistentOrderedSet(head, tail, newBase)
        }
        return base
    }

    override fun clear() {
        map.clear()
        head = ChainMarkers.END_OF_CHAIN
        tail = ChainMarkers.END_OF_CHAIN
    }

    override fun contains(element: Any?) =
        map.containsKey(element)

    override fun iterator(): kotlin.collections.MutableIterator<Any?> =
        CollectionIterator(this)

    override fun remove(element: Any?): Boolean {
        val holder = map.remove(element)
        // An absent element yields no LinkNode, so the method reports false and leaves head and
        // tail unchanged.
        if (holder !is LinkNode) return false

        val next = holder.next
        val prev = holder.previous

        // Removing the head moves head to its successor, and removing the tail moves tail back;
        // for example, removing b from a,b,c links a and c to each other.
        if (prev !== ChainMarkers.END_OF_CHAIN) {
            val prevHolder = map[prev] as LinkNode
            map[prev] = LinkNode(prevHolder.previous, next)
        } else {
            head = next
        }

        if (next !== ChainMarkers.END_OF_CHAIN) {
            val nextHolder = map[next] as LinkNode
            map[next] = LinkNode(prev, nextHolder.next)
        } else {
            tail = prev
        }
        return true
    }
}
