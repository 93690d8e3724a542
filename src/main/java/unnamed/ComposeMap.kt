/*
 * Implements a mutable map whose contents live in snapshot records, each holding an immutable
 * persistent map and a version counter. Reads look up the record visible to the current snapshot
 * and query its map. Writes copy the map through a builder, take a writable record under the
 * snapshot lock, and store the new map only if its version still matches the one read, retrying
 * otherwise. Record fields are touched while holding ComposeLayoutHelper.sentinelB.
 */
package unnamed

class ComposeMap :
    KeyframeHolder,
    MutableMap<Any?, Any?> {
    /**
     * Head of the record chain; setCurrent replaces it, and write paths copy it into a local so
     * one head is used for the whole attempt.
     */
    @JvmField
    var current: ComposeMapRecord

    /**
     * Entries and values share one view class, told apart by the second argument; all three views
     * are built over this map itself.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>> = MapCollectionView(this, 0)
    override val keys: MutableSet<Any?> = MapKeysView(this)
    override val values: MutableCollection<Any?> = MapCollectionView(this, 1)

    /**
     * Starts with the shared empty persistent map in a record tagged with the current snapshot's
     * id; outside the global snapshot, a second record tagged 1 holding the same map is chained
     * behind it.
     */
    init {
        val map = PersistentTrieMap.EMPTY
        val snapshot = SnapshotKt.currentSnapshot()
        current = ComposeMapRecord(snapshot.id(), map)
            .also { current ->
                if (snapshot !is GlobalSnapshot) {
                    current.next = ComposeMapRecord(1, map)
                }
            }
    }

    val currentRecord: ComposeMapRecord
        get() = SnapshotKt.readable(current, this) as ComposeMapRecord

    /**
     * Does nothing when the visible map is already the EMPTY instance, checked by identity.
     * Otherwise it overwrites the writable record without a version check and bumps the version,
     * so a concurrent put, putAll or remove that read the old version fails its commit and
     * retries.
     */
    override fun clear() {
        val currentRecord =
            SnapshotKt.readable(current) as ComposeMapRecord

        val empty = PersistentTrieMap.EMPTY
        if (empty !== currentRecord.map) {
            val record = current
            val snapshot = synchronized(SnapshotKt.lock) {
                SnapshotKt.currentSnapshot().also { snapshot ->
                    (SnapshotKt.writable(record, this, snapshot) as ComposeMapRecord).apply {
                        synchronized(ComposeLayoutHelper.sentinelB) {
                            map = empty
                            version++
                        }
                    }
                }
            }

            SnapshotKt.notifyWrite(snapshot, this)
        }
    }

    override fun containsKey(key: Any?): Boolean = currentRecord.map.containsKey(key)

    override fun containsValue(value: Any?): Boolean = currentRecord.map.containsValue(value)

    override fun get(key: Any?): Any? = currentRecord.map.get(key)

    override val size: Int
        get() = currentRecord.map.size

    override fun isEmpty(): Boolean = currentRecord.map.isEmpty()

    /**
     * Optimistic loop: say it reads version 3 and builds a new map. If the writable record is
     * still at 3, it becomes 4 and the loop ends; if another write moved it first, the loop
     * rereads and rebuilds. Returns the builder's previous value for the key.
     */
    override fun  put(key: Any?, value: Any?): Any? {
        var old: Any? = null
        do {
            var oldMap: PersistentTrieMap?
            var oldVersion: Int
            synchronized(ComposeLayoutHelper.sentinelB) {
                val record = SnapshotKt.readable(current) as ComposeMapRecord
                oldMap = record.map
                oldVersion = record.version
            }
            val tmap = oldMap!!.builder()
            old = tmap.put(key, value)
            val newMap = tmap.build()
            // An equal map means nothing changed, as when storing a value already present, so no
            // record is written and no write is notified.
            if (newMap == oldMap) {
                break
            }

            val current = current
            var modified = false
            val snapshot = synchronized(SnapshotKt.lock) {
                SnapshotKt.currentSnapshot().also { snapshot ->
                    modified = commitIfUnchanged(
                        this,
                        SnapshotKt.writable(current, this, snapshot) as ComposeMapRecord,
                        oldVersion,
                        newMap
                    )
                }
            }
            // Runs after every attempt, including one whose commit failed and will be retried.
            SnapshotKt.notifyWrite(snapshot, this)
            if (modified) {
                break
            }
        } while (true)
        return old
    }

    /**
     * Same retry scheme as put, applying all entries of from in one builder so they land in a
     * single commit.
     */
    override fun putAll(from: Map<out Any?, Any?>) {
        do {
            var oldMap: PersistentTrieMap?
            var oldVersion: Int
            synchronized(ComposeLayoutHelper.sentinelB) {
                val record = SnapshotKt.readable(current) as ComposeMapRecord
                oldMap = record.map
                oldVersion = record.version
            }
            val tMap = oldMap!!.builder()
            tMap.putAll(from)
            val newMap = tMap.build()
            if (newMap == oldMap) {
                break
            }

            val current = current
            var modified = false
            val snapshot = synchronized(SnapshotKt.lock) {
                SnapshotKt.currentSnapshot().also { snapshot ->
                    modified = commitIfUnchanged(
                        this,
                        SnapshotKt.writable(current, this, snapshot) as ComposeMapRecord,
                        oldVersion,
                        newMap
                    )
                }
            }
            SnapshotKt.notifyWrite(snapshot, this)
            if (modified) {
                break
            }
        } while (true)
    }

    /**
     * Same retry scheme as put; when removal leaves an equal map, as for an absent key, it returns
     * without writing.
     */
    override fun remove(key: Any?): Any? {
        var old: Any? = null
        do {
            var oldMap: PersistentTrieMap?
            var oldVersion: Int
            synchronized(ComposeLayoutHelper.sentinelB) {
                val record = SnapshotKt.readable(current) as ComposeMapRecord
                oldMap = record.map
                oldVersion = record.version
            }
            val tMap = oldMap!!.builder()
            old = tMap.remove(key)
            val newMap = tMap.build()
            if (newMap == oldMap) {
                break
            }

            val current = current
            var modified = false
            val snapshot = synchronized(SnapshotKt.lock) {
                SnapshotKt.currentSnapshot().also { snapshot ->
                    modified = commitIfUnchanged(
                        this,
                        SnapshotKt.writable(current, this, snapshot) as ComposeMapRecord,
                        oldVersion,
                        newMap
                    )
                }
            }
            SnapshotKt.notifyWrite(snapshot, this)
            if (modified) {
                break
            }
        } while (true)
        return old
    }

    /**
     * The trailing number is the identity hash, since the class keeps Object's equals and hashCode
     * rather than comparing contents.
     */
    override fun toString(): String {
        val currentRecord =
            SnapshotKt.readable(current) as ComposeMapRecord
        return "SnapshotStateMap(value=${currentRecord.map})@${hashCode()}"
    }

    /**
     * The cast means passing any other Keyframe type throws ClassCastException.
     */
    override fun setCurrent(record: Keyframe) {
        current = record as ComposeMapRecord
    }

    override fun getCurrent(): Keyframe {
        return current
    }
}

// 읽은 뒤 버전이 바뀌지 않았을 때만 새 맵을 기록하고 버전을 올린다.
private fun commitIfUnchanged(
    map: ComposeMap,
    record: ComposeMapRecord,
    expectedVersion: Int,
    newMap: PersistentTrieMap
): Boolean {
    var committed = false
    synchronized(ComposeLayoutHelper.sentinelB) {
        val version = record.version
        if (version == expectedVersion) {
            record.map = newMap
            committed = true
            record.version = version + 1
        } else {
            committed = false
        }
    }
    return committed
}
