/*
 * Exposes a StateMap as a mutable set of its entries or of its values: lookups and single removals
 * go straight to the delegate, and iteration walks the entries of the delegate's current record.
 * Bulk removeAll in values mode and retainAll in both modes rebuild the map instead, reading the
 * record's map and generation together, removing keys through a builder, and committing the frozen
 * result under SnapshotSupport.lock with commitIfUnchanged. That loop repeats while the commit
 * reports false, and after every attempt the write is recorded on the active snapshot.
 */
package unnamed

// Mode 0 is a view of the map's entries, any other mode a view of its values
class MapCollectionView<K, V>(
    delegate: StateMap<K, V>,
    private val mode: Int
) : MutableSetAdapter<Any?>(delegate) {

    override fun contains(element: Any?): Boolean = when (mode) {
        // An entry matches only when its key currently maps to an equal value: with {a=1}, (a,1)
        // is contained and (a,2) is not.
        0 -> element is MutableMap.MutableEntry<*, *> && delegate[element.key] == element.value
        else -> { element as V; delegate.containsValue(element) }
    }

    override fun containsAll(elements: Collection<Any?>): Boolean = when (mode) {
        0 -> elements.all { contains(it as Map.Entry<*, *>) }
        else -> elements.all { delegate.containsValue(it) }
    }

    override fun iterator(): MutableIterator<Any?> = when (mode) {
        0 -> StateMapIterator(delegate, delegate.getCurrentRecord().map.entries.iterator(), 0)
        else -> StateMapIterator(delegate, delegate.getCurrentRecord().map.entries.iterator(), 2)
    }

    override fun add(element: Any?): Boolean {
        when (mode) {
            0 -> {
                val entry = element as Map.Entry<K, V>
                ComposeLayoutHelper.preventInstantiation()
                throw NullPointerException()
            }
            else -> {
                ComposeLayoutHelper.preventInstantiation()
                throw NullPointerException()
            }
        }
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        when (mode) {
            0 -> {
                ComposeLayoutHelper.preventInstantiation()
                throw NullPointerException()
            }
            else -> {
                ComposeLayoutHelper.preventInstantiation()
                throw NullPointerException()
            }
        }
    }

    override fun remove(element: Any?): Boolean = when (mode) {
        // The && chain removes the key only after the value check passes, so (a,2) against {a=1}
        // leaves the map untouched and returns false.
        0 -> element is MutableMap.MutableEntry<*, *> && delegate[element.key] == element.value && delegate.remove(element.key) != null
        else -> {
            // Removes a single key even when several share the value: with {a=1, b=1}, remove(1)
            // drops whichever matching entry iteration reaches first and returns true.
            val match = delegate.entries.firstOrNull { it.value == element }
            if (match != null) { delegate.remove(match.key); true } else false
        }
    }

    override fun removeAll(elements: Collection<Any?>): Boolean = when (mode) {
        0 -> {
            var modified = false
            for (element in elements) {
                element as Map.Entry<*, *>
                // Entries are checked and removed one by one against the live map; the result is
                // true if any removal happened.
                if (delegate[element.key] == element.value && delegate.remove(element.key) != null) modified = true
            }
            modified
        }
        else -> {
            val valuesToRemove = elements.collectToSet()
            var modified = false
            var committed: Boolean
            // Retry until the new map is committed against an unchanged record
            do {
                val generation: Int
                // Map and generation are read in one synchronized block so the generation passed
                // to commitIfUnchanged belongs to the same map the builder starts from.
                val currentMap = synchronized(ComposeLayoutHelper.sentinelB) {
                    val current = SnapshotSupport.readRecord(delegate.stateRecord) as StateMapRecord
                    val recordMap = current.map
                    generation = current.generation
                    recordMap
                }
                val builder = currentMap.toBuilder()
                for (entry in delegate.entries) {
                    if (valuesToRemove.contains(entry.value)) {
                        builder.remove(entry.key)
                        modified = true
                    }
                }
                val newMap = builder.freeze()
                // When no key was removed the frozen map equals currentMap, so the loop exits
                // without writing.
                if (newMap == currentMap) break
                val snapshot: StateSnapshot
                val prev = delegate.stateRecord
                synchronized(SnapshotSupport.lock) {
                    snapshot = SnapshotSupport.activeSnapshot()
                    val writable = SnapshotSupport.writeRecord(prev, delegate, snapshot)
                    // A false result sends the do-while back to read a fresh record and rebuild
                    // the map.
                    committed = StateMap.commitIfUnchanged(delegate, writable as StateMapRecord, generation, newMap)
                }
                SnapshotSupport.recordWrite(snapshot, delegate)
            } while (!committed)
            modified
        }
    }

    override fun retainAll(elements: Collection<Any?>): Boolean = when (mode) {
        0 -> {
            // Entry arguments become a key-to-value map; if keys repeat, the last entry's value
            // wins.
            val map = (elements as Collection<Map.Entry<*, *>>).associateBy({ it.key }, { it.value })
            var modified = false
            var committed: Boolean
            // Retry until the new map is committed against an unchanged record
            do {
                val generation: Int
                val currentMap = synchronized(ComposeLayoutHelper.sentinelB) {
                    val current = SnapshotSupport.readRecord(delegate.stateRecord) as StateMapRecord
                    val recordMap = current.map
                    generation = current.generation
                    recordMap
                }
                val builder = currentMap.toBuilder()
                for (entry in delegate.entries) {
                    // containsKey is checked first because map[key] is also null for a missing
                    // key, which would otherwise keep entries with a null value. With {a=1, b=2}
                    // and elements [(a,1)], only b is removed.
                    if (!map.containsKey(entry.key) || map[entry.key] != entry.value) {
                        builder.remove(entry.key)
                        modified = true
                    }
                }
                val newMap = builder.freeze()
                if (newMap == currentMap) break
                val snapshot: StateSnapshot
                val prev = delegate.stateRecord
                synchronized(SnapshotSupport.lock) {
                    snapshot = SnapshotSupport.activeSnapshot()
                    val writable = SnapshotSupport.writeRecord(prev, delegate, snapshot)
                    committed = StateMap.commitIfUnchanged(delegate, writable as StateMapRecord, generation, newMap)
                }
                SnapshotSupport.recordWrite(snapshot, delegate)
            } while (!committed)
            modified
        }
        else -> {
            val retainedValues = elements.collectToSet()
            var modified = false
            var committed: Boolean
            // Retry until the new map is committed against an unchanged record
            do {
                val generation: Int
                val currentMap = synchronized(ComposeLayoutHelper.sentinelB) {
                    val current = SnapshotSupport.readRecord(delegate.stateRecord) as StateMapRecord
                    val recordMap = current.map
                    generation = current.generation
                    recordMap
                }
                val builder = currentMap.toBuilder()
                for (entry in delegate.entries) {
                    // With {a=1, b=2, c=1} and elements [1], only b is dropped because its value
                    // is outside the retained set.
                    if (entry.value !in retainedValues) {
                        builder.remove(entry.key)
                        modified = true
                    }
                }
                val newMap = builder.freeze()
                if (newMap == currentMap) break
                val snapshot: StateSnapshot
                val prev = delegate.stateRecord
                synchronized(SnapshotSupport.lock) {
                    snapshot = SnapshotSupport.activeSnapshot()
                    val writable = SnapshotSupport.writeRecord(prev, delegate, snapshot)
                    committed = StateMap.commitIfUnchanged(delegate, writable as StateMapRecord, generation, newMap)
                }
                SnapshotSupport.recordWrite(snapshot, delegate)
            } while (!committed)
            modified
        }
    }
}
