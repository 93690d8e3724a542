/*
 * Holds a byte array behind a private constructor: copyFrom clones its input and toByteArray hands
 * out a clone, while data exposes the stored array itself. equals and hashCode both go by array
 * content, so sequences with equal bytes match as map keys.
 */
package unnamed;

import java.util.Arrays;

/** An immutable sequence of bytes (key material, output prefixes, unknown fields), compared by content. */
public final class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);
    public final byte[] data;

    private ByteSequence(byte[] data) {
        this.data = data;
    }

    public static ByteSequence copyFrom(byte[] bytes) {
        return new ByteSequence(bytes.clone());
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public int size() {
        return data.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteSequence && Arrays.equals(data, ((ByteSequence) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
