/*
 * Public mutable fields hold a range's start, scale and end; the constructor's argument is
 * ignored.
 */
package unnamed;

/** Builds a PackedRange. */
public final class PackedRangeBuilder {
    public long start;
    public float scale = 1.0f;
    public long end = -9223372036854775807L;

    public PackedRangeBuilder(int unused) {
    }
}
