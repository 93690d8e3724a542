/*
 * Static functions that call Compose's internal snapshot functions. SnapshotKt in this package
 * uses them for reading, writing and reporting state records.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

/** Compose's snapshot record access (read the current record, write a record, report the write) under the tree's names. */
public final class SnapshotSupport {
    /**
     * Read once, when the class is initialised.
     */
    public static final Object lock = SnapshotKt.getLock();

    private SnapshotSupport() {
    }

    public static Snapshot activeSnapshot() {
        // Returns the thread's current snapshot, or the global snapshot when the thread has none.
        return SnapshotKt.currentSnapshot();
    }

    public static <T extends StateRecord> T readRecord(T record) {
        // Returns the version of the record that the current snapshot can read.
        return SnapshotKt.current(record);
    }

    public static <T extends StateRecord> T writeRecord(T record, StateObject state, Snapshot snapshot) {
        // Returns a version of the record that the given snapshot can write, creating one when
        // needed.
        return SnapshotKt.writableRecord(record, state, snapshot);
    }

    public static void recordWrite(Snapshot snapshot, StateObject state) {
        // Reports a write to the state object so that observers of the snapshot learn of it.
        SnapshotKt.notifyWrite(snapshot, state);
    }
}
