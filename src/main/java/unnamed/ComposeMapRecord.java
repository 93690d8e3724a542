/*
 * Holds the map one snapshot sees together with a write version. Compose's snapshot system makes
 * new records through either create overload and copies one record's values into another through
 * assign. getNext and setNext expose the runtime's internal record-chain link under plain public
 * names.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

/** ComposeMap's snapshot record (Compose's StateMapStateRecord): the map a snapshot sees and its write version. */
public final class ComposeMapRecord extends StateRecord {
    public PersistentTrieMap map;
    public int version;

    public ComposeMapRecord(long snapshotId, PersistentTrieMap map) {
        super(snapshotId);
        this.map = map;
    }

    public StateRecord getNext() {
        return getNext$runtime_release();
    }

    public void setNext(StateRecord next) {
        setNext$runtime_release(next);
    }

    @Override
    public void assign(StateRecord value) {
        ComposeMapRecord other = (ComposeMapRecord) value;
        // Both fields are copied while holding the monitor of the object getSentinelB returns, so
        // code that locks the same object sees the map and its version change together.
        synchronized (ComposeLayoutHelperKt.getSentinelB()) {
            this.map = other.map;
            this.version = other.version;
        }
    }

    @Override
    public StateRecord create() {
        // The new record shares this record's map instance and starts at version 0, because
        // version is not copied here.
        return new ComposeMapRecord(SnapshotKt.currentSnapshot().getSnapshotId(), this.map);
    }

    @Override
    public StateRecord create(long snapshotId) {
        return new ComposeMapRecord(snapshotId, this.map);
    }
}
