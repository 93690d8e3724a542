/*
 * Packs a text size into one long. The low 32 bits hold the float's bits, and bits 32 to 39 index
 * UNITS for the unit type: 0 is unspecified, 1 is sp and 2 is em. Static helpers decode a packed
 * long, and each instance wraps one, so equality and hashing follow the raw bits.
 */
package unnamed;

public final class TextUnit {
    public final long packedValue;
    public static final long UNSPECIFIED = ComposeUtils2.pack(Float.NaN, 0L);
    public static final TextStyle[] UNITS = {new TextStyle(0L), new TextStyle(4294967296L), new TextStyle(8589934592L)};

    public TextUnit(long j) {
        this.packedValue = j;
    }

    public static final boolean equalsImpl(long j, long j2) {
        return j == j2;
    }

    public static String formatUnit(long j) {
        long type = getType(j);
        if (TextStyle.equalsImpl(type, 0L)) {
            return "Unspecified";
        }
        if (TextStyle.equalsImpl(type, 4294967296L)) {
            return getValue(j) + ".sp";
        } else if (TextStyle.equalsImpl(type, 8589934592L)) {
            return getValue(j) + ".em";
        } else {
            return "Invalid";
        }
    }

    public static final long getType(long j) {
        // Example: a long with 1 in bits 32 to 39 and the bits of 2.5f below them has type index
        // 1, which formatUnit prints as 2.5.sp.
        return UNITS[(int) ((j & 1095216660480L) >>> 32)].packedValue;
    }

    public static final float getValue(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    /**
     * Compares the masked type bits directly instead of looking them up through UNITS.
     */
    public static final boolean isEm(long j) {
        return (j & 1095216660480L) == 8589934592L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextUnit) {
            long other = ((TextUnit) obj).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return formatUnit(this.packedValue);
    }
}
