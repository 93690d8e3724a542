/*
 * Density wrapper around a PlaceableScope that also caches the node's root position and size and
 * writes per-key float values into the scope's ValueTable. getCoordinates marks that coordinates
 * were read, fills position and size once while position still holds the sentinel, and signals the
 * layout node's alignments on every call. putValue adds or updates an entry and records in a state
 * byte how the new value compares with the old one.
 */
package unnamed;

import java.util.Arrays;

public final class FrameClock implements Density {
    public final PlaceableScope rawDensity;
    public boolean coordinatesAccessed;
    public long position;
    public long size;

    public FrameClock(PlaceableScope rawDensity) {
        this.rawDensity = rawDensity;
        // packed sentinel meaning "position not computed yet"
        this.position = 9223372034707292159L;
        this.size = 0L;
    }

    @Override
    public final float getDensity() {
        return this.rawDensity.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.rawDensity.getFontScale();
    }

    public final UiStateValue getCoordinates() {
        this.coordinatesAccessed = true;
        PlaceableScope scope = this.rawDensity;
        UiStateValue nodeCoordinator = scope.getCoordinates();
        // Only the first read after construction computes the root offset, because position leaves
        // the sentinel after it; later reads reuse the cached position and size even if the node
        // has moved.
        if (PackedIntPair2.packedEquals(this.position, 9223372034707292159L)) {
            this.position = ChatHelper.roundToIntOffset(nodeCoordinator.localToRoot(0L));
            this.size = nodeCoordinator.getSize();
        }
        scope.getLayoutNode().alignments.onChanged();
        return nodeCoordinator;
    }

    public final void putValue(LineKey child, float f) {
        PlaceableScope scope = this.rawDensity;
        ValueTable table = scope.valueTable;
        // The table is created lazily on the first write and stored back on the scope, so later
        // writes and other readers share it.
        if (table == null) {
            table = new ValueTable();
            scope.valueTable = table;
        }
        int idx = ArrayUtils.indexOf((LineKey[]) table.keys, child);
        // A new key goes in at index size with state 3. When the arrays are full, all three grow
        // together to twice their length, for example 8 to 16, so keys, values and states stay
        // aligned by index.
        if (idx < 0) {
            int i = table.size;
            if (i == ((LineKey[]) table.keys).length) {
                LineKey[] childArr = (LineKey[]) table.keys;
                table.keys = (LineKey[]) Arrays.copyOf(childArr, i * 2);
                float[] fArr = (float[]) table.values;
                table.values = Arrays.copyOf(fArr, i * 2);
                byte[] bArr = (byte[]) table.states;
                table.states = Arrays.copyOf(bArr, i * 2);
            }
            ((LineKey[]) table.keys)[i] = child;
            ((byte[]) table.states)[i] = 3;
            ((float[]) table.values)[i] = f;
            table.size++;
            return;
        }
        float[] fArr2 = (float[]) table.values;
        float f2 = fArr2[idx];
        // Writing the same value again turns state 2 into 0 and leaves any other state as it was.
        // A different value is stored with state 1. Because the test uses ==, NaN never matches,
        // so writing NaN always counts as a change.
        if (f2 == f) {
            byte[] bArr2 = (byte[]) table.states;
            if (bArr2[idx] == 2) {
                bArr2[idx] = 0;
                return;
            }
            return;
        }
        fArr2[idx] = f;
        ((byte[]) table.states)[idx] = 1;
    }
}
