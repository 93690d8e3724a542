/*
 * An immutable pair of a 64-bit offset and a 32-bit length.
 */
package unnamed;

public final class OffsetLength {
    public final long offset;
    public final int length;

    public OffsetLength(long offset, int length) {
        this.offset = offset;
        this.length = length;
    }
}
