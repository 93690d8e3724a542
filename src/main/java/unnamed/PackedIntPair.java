/*
 * Stores two ints in one long, the first in the high 32 bits and the second in the low 32, with
 * value equality and a text form of (a, b).
 */
package unnamed;

public final class PackedIntPair {
    public final long bits;

    public PackedIntPair(long j) {
        this.bits = j;
    }

    public static long pack(int i, int i2) {
        // Masking the second int stops sign extension from overwriting the high half, e.g. pack(1,
        // -1) gives 0x00000001FFFFFFFF.
        return (((long) i2) & 4294967295L) | (((long) i) << 32);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof PackedIntPair) && this.bits == ((PackedIntPair) obj).bits;
    }

    public final int hashCode() {
        return Long.hashCode(this.bits);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        long j = this.bits;
        // The arithmetic shift and the int casts recover both halves as signed values.
        sb.append((int) (j >> 32));
        sb.append(", ");
        return HashUtils.appendTo(sb, (int) (j & 4294967295L), ')');
    }
}
