/*
 * Read-only set view over a PersistentTrieMap whose size always follows the map's size. Both
 * membership and iteration branch on kind. Iteration starts at the map's root and uses an array of
 * eight NodeIterator values.
 */
package unnamed

// kind 0 views the map's entries, any other value its keys
class MapKeyView<E>(
    private val map: PersistentTrieMap<*, *>,
    private val kind: Int
) : AbstractSet<E>(), ReadOnlySet<E> {
    override val size
        get() = map.size

    override fun contains(element: E): Boolean = when (kind) {
        0 -> {
            element is Map.Entry<*, *> &&
                    with(element) {
                        val current = map[key]
                        // map[key] is null both for a missing key and for a null value, so a null
                        // entry value also needs containsKey.
                        if (current != null) current == value else value == null && map.containsKey(key)
                    }
        }

        else -> map.containsKey(element)
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<E> = when (kind) {
        0 -> TypeParameterArray(
            map.root,
            Array(8) { NodeIterator(0) }
        )

        else -> TypeParameterArray(
            map.root,
            Array(8) { NodeIterator(1) }
        )
    } as Iterator<E>
}
