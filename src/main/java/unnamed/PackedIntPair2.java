/*
 * Packs two 32-bit ints into one long, with x in the high half and y in the low half. Static
 * helpers work on the raw long, and a boxed wrapper bases its equality, hash and text on that
 * long.
 */
package unnamed;

public final class PackedIntPair2 {
    public final long packed;

    public PackedIntPair2(long packed) {
        this.packed = packed;
    }

    // Builds a pair from x and y; where a mask bit is set, that half is taken from packed instead
    public static long copy(int x, int y, int mask, long packed) {
        // For example, copy(5, 7, 2, packed (1, 2)) keeps x = 5 and takes y = 2 from packed, which
        // gives (5, 2).
        return ((mask & 2) != 0 ? (int) (packed & 0xffffffffL) : y) & 0xffffffffL
                | (long) ((mask & 1) != 0 ? (int) (packed >> 32) : x) << 32;
    }

    public static final boolean equalsImpl(long value, long other) {
        return value == other;
    }

    public static final long minus(long value, long other) {
        // Each half is subtracted as an int, so overflow wraps within that half and never borrows
        // from the other. For example, (3, 0) minus (1, 1) gives (2, -1).
        return (long) ((int) (value >> 32) - (int) (other >> 32)) << 32
                | (int) (value & 0xffffffffL) - (int) (other & 0xffffffffL) & 0xffffffffL;
    }

    public static final long plus(long value, long other) {
        // Uses the same per-half arithmetic as minus: (1, 2) plus (3, 4) gives (4, 6), and an
        // overflow in y never carries into x.
        return (long) ((int) (value >> 32) + (int) (other >> 32)) << 32
                | (int) (value & 0xffffffffL) + (int) (other & 0xffffffffL) & 0xffffffffL;
    }

    public static String toStringImpl(long value) {
        // Prints x then y as "(x, y)".
        return MessageBuilderKt.joinInts((int) (value >> 32), (int) (value & 0xffffffffL), "(", ", ", ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PackedIntPair2) {
            long other = ((PackedIntPair2) obj).packed;
            if (this.packed == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        return toStringImpl(packed);
    }
}
