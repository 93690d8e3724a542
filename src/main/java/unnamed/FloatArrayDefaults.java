/*
 * A static initialiser computes a hash-map metadata layout for a requested capacity of 0, then
 * publishes a shared zero-length float array as EMPTY_FLOATS.
 */
package unnamed;

import java.util.Arrays;

public abstract class FloatArrayDefaults {
    public static final float[] EMPTY_FLOATS;

    static {
        long[] metadata = androidx.collection.ScatterMapKt.EmptyGroup;
        int requested = androidx.collection.ScatterMapKt.unloadedCapacity(0);
        int capacity;
        // A requested capacity of 0 or less keeps capacity at 0, so the shared EmptyGroup array is
        // used without allocation.
        if (requested > 0) {
            capacity = Math.max(7, androidx.collection.ScatterMapKt.normalizeCapacity(requested));
        } else {
            capacity = 0;
        }
        if (capacity != 0) {
            // Example: capacity 7 gives (22 & ~7) >> 3 = 2 words.
            int length = (capacity + 15 & ~7) >> 3;
            metadata = new long[length];
            Arrays.fill(metadata, 0, length, -9187201950435737472L);
        }
        // sets the byte at position capacity to 0xFF
        int index = capacity >> 3;
        // Example: capacity 7 gives word index 0 and a shift of 56, which selects the top byte of
        // that word.
        int shift = (capacity & 7) << 3;
        long word = metadata[index];
        long mask = 255L << shift;
        metadata[index] = word & ~mask | mask;
        float[] values = new float[capacity];
        EMPTY_FLOATS = new float[0];
    }
}
