// Compose's snapshot record functions under the facade name the compiled state classes call (internal ones through SnapshotSupport).
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.readable as recordReadable

object SnapshotKt {
    /**
     * This is the same object as SnapshotSupport.lock, which is Compose's snapshot lock.
     */
    @JvmField val lock: Any = SnapshotSupport.lock
    @JvmStatic fun currentSnapshot(): Snapshot = SnapshotSupport.activeSnapshot()
    /**
     * The two-argument form uses Compose's public readable extension directly.
     */
    @JvmStatic fun <T : StateRecord> readable(record: T, state: StateObject): T = record.recordReadable(state)
    /**
     * The one-argument form goes through SnapshotSupport.readRecord, which is Compose's
     * current(record).
     */
    @JvmStatic fun <T : StateRecord> readable(record: T): T = SnapshotSupport.readRecord(record)
    /**
     * Returns the record that may be written in the given snapshot, by way of Compose's
     * writableRecord.
     */
    @JvmStatic fun <T : StateRecord> writable(record: T, state: StateObject, snapshot: Snapshot): T = SnapshotSupport.writeRecord(record, state, snapshot)
    @JvmStatic fun notifyWrite(snapshot: Snapshot, state: StateObject) = SnapshotSupport.recordWrite(snapshot, state)
}
