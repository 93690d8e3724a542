/*
 * Exposes a read-only map backed by a hash trie root node and a stored entry count. Lookups hash
 * the key and start at the root at depth 0. Removal wraps the node that the root hands back in a
 * new map. builder and newBuilder give the current map to a mutable builder.
 */
package unnamed

open class PersistentTrieMap<K, V>(
    val root: PersistentHashMapNode<K, V>,
    final override val size: Int,
) : AbstractImmutableMap<K, V>(0), Map<K, V> {
    companion object {
        @JvmField
        val EMPTY = PersistentTrieMap<Any, Any>(PersistentHashMapNode.EMPTY, 0)
    }

    final override val entries: Set<Map.Entry<K, V>>
        get() = TrieMapSetView(this, 0)

    final override val keys: Set<K>
        get() = TrieMapSetView(this, 1)

    final override val values: Collection<V>
        get() = MapCollectionView(this, 3)

    override fun containsKey(key: K): Boolean {
        val hashCode = key.hashCode()
        return root.containsKey(hashCode, 0, key)
    }

    override fun get(key: K): V? {
        val hashCode = key.hashCode()
        return root.get(hashCode, 0, key)
    }

    open fun builder(): PersistentTrieMapBuilder<K, V> = PersistentTrieMapBuilder(this)

    open fun newBuilder(): PersistentTrieMapBuilder<K, V> = builder()

    fun remove(key: K, owner: MutationOwner): PersistentTrieMap<K, V> {
        val hashCode = key.hashCode()
        // When the root reports no change by returning null, this same map is returned. Otherwise
        // the size moves by the reported delta, so a size of 5 with a delta of -1 gives 4.
        val result = root.remove(key, hashCode, 0, owner) ?: return this
        @Suppress("UNCHECKED_CAST")
        return PersistentTrieMap(result.node as PersistentHashMapNode<K, V>, size + result.sizeDelta)
    }
}
