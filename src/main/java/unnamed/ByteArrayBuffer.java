/*
 * Growable byte buffer where bytes may be longer than the used length size. ensureCapacity
 * reallocates when needed, and toByteArray returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuffer extends ArrayBuilder {
    public byte[] bytes;
    public int size;

    @Override
    public final Object toByteArray() {
        return Arrays.copyOf(this.bytes, this.size);
    }

    @Override
    public final void ensureCapacity(int capacity) {
        byte[] current = this.bytes;
        if (current.length >= capacity) {
            return;
        }
        // Grows to double the current length, or straight to capacity when doubling is not enough.
        // For example, length 8 and capacity 20 give 20, while length 8 and capacity 12 give 16. A
        // zero-length array always takes capacity.
        int newSize = current.length * 2;
        if (capacity >= newSize) {
            newSize = capacity;
        }
        this.bytes = Arrays.copyOf(current, newSize);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
