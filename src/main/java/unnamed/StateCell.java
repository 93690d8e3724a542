/*
 * Keyed Compose state cell holding a value that starts as CellDefaults.EMPTY and an error that
 * starts as null. Both states use structural equality, so writing a value equal to the current one
 * does not count as a change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class StateCell {
    public final MutableState errorState;
    public final Object key;
    public final MutableState valueState;

    public StateCell(Object obj) {
        this.key = obj;
        this.valueState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(CellDefaults.EMPTY, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.errorState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The cell's current value. */
    public final Object getValue() {
        return this.valueState.getValue();
    }
}
