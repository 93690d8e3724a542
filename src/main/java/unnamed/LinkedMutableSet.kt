/*
 * Builds an insertion-ordered mutable set on a persistent map builder. Each element maps to a
 * Value holding its previous and next element, and the END sentinel marks both ends of the chain.
 * first and last anchor the chain, so add appends through the old last entry and remove relinks
 * the two neighbours. persistent caches the set made by buildPersistentSet, and every successful
 * add or remove drops that cache.
 */
package unnamed

class LinkedMutableSet(set: MapKeySet<Any?>) : MutableSetBase(0), MutableSet<Any?> {
    private var persistent: MapKeySet<Any?>? = set
    private var first: Any? = set.first
    private var last: Any? = set.last
    private val map: PersistentMapBuilder<Any?, Value> = PersistentMapBuilder(set.map)
    override val size: Int
        get() = map.size

    override fun add(element: Any?): Boolean {
        val `object` = ReportWithTypeRepository.END;
        if (map.containsKey(element)) {
            return false;
        }
        // A real change invalidates the cached persistent set, while a duplicate add returns false
        // above and keeps it.
        persistent = null;
        if (isEmpty()) {
            first = element;
            last = element;
            map.put(element, Value(`object`, `object`));
            return true;
        }
        // Appending b after a rewrites a's entry to (its previous, b) and stores b as (a, END).
        val value = map[last]!!
        map.put(last, Value(value.previous, element))
        map.put(element, Value(last, `object`));
        last = element;
        return true;
    }

    override fun clear() {
        // Clearing an already empty set keeps the cached persistent set, since nothing changed.
        if (!map.isEmpty()) {
            persistent = null;
        }
        map.clear();
        val `object` = ReportWithTypeRepository.END;
        first = `object`;
        last = `object`;
    }

    override fun contains(element: Any?): Boolean {
        return map.containsKey(element);
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true;
        }
        if (other !is Set<*> || size != other.size) {
            return false;
        }
        // When the other set exposes a comparable trie, its nodes are compared directly with the
        // comparator matching its type instead of going through super.equals.
        return if (other is MapKeySet<*>) map.root.equalsWith(
            other.map.node,
            ValueComparators.persistentEquals
        )
        else if (other is LinkedMutableSet) map.root.equalsWith(
            other.map.root,
            ValueComparators.builderEquals
        )
        else super.equals(other);
    }

    override fun iterator(): MutableIterator<Any?> {
        return LinkedMutableSetIterator(this);
    }

    override fun remove(element: Any?): Boolean {
        val remove = map.remove(element) as Value?
        if (remove == null) return false
        val next = remove.next
        val prev = remove.previous
        persistent = null;
        val `object` = ReportWithTypeRepository.END;
        // Removing the head, whose previous is END, moves first to its successor; removing the
        // tail moves last back to its predecessor.
        if (prev !== `object`) {
            map[prev] = Value(map[prev]!!.previous, next)
        } else {
            first = next;
        }
        if (next !== `object`) {
            map[next] = Value(prev, map[next]!!.next)
        } else {
            last = prev;
        }
        return true;
    }

    fun buildPersistentSet(): MapKeySet<Any?> {
        var persistentSet: MapKeySet<Any?>? = persistent
        if (persistentSet != null) {
            return persistentSet;
        }
        // Reuse the map already frozen from this builder, or freeze its current root.
        var build = map.builtMap
        if (build == null) {
            build = HashTrieMap<Any?, Value>(map.root, map.size)
            map.builtMap = build;
            map.ownership = OwnershipToken(23)
        }
        persistentSet = MapKeySet<Any?>(first, last, build)
        persistent = persistentSet;
        return persistentSet;
    }
}
