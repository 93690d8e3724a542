package unnamed;

/**
 * Wraps a two-float offset packed into one long: the high 32 bits hold x and the low 32 bits hold
 * y. The static helpers unpack both halves with Float.intBitsToFloat, compute per component, and
 * repack, so callers can work on raw longs without allocating. Equality and hashing use the raw
 * bits, so 0.0 and -0.0 differ while identical NaN bits match.
 */
public final class OffsetValue {

    public final long packedValue;

    public OffsetValue(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof OffsetValue) {
            return equalsPacked(this.packedValue, ((OffsetValue) other).packedValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        return Long.hashCode(j);
    }

    @Override
    public final String toString() {
        return toStringPacked(this.packedValue);
    }

    public static final boolean equalsPacked(long packed, long other) {
        return packed == other;
    }

    public static final float getDistancePacked(long packed) {
        // Euclidean length: x 3 and y 4 give 5.
        float fromPacked2 = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        float fromPacked1 = Float.intBitsToFloat((int) (packed >> 32));
        return (float) Math.sqrt((fromPacked1 * fromPacked1) + (fromPacked2 * fromPacked2));
    }

    public static final long minusPacked(long packed, long other) {
        float fromPacked2 = Float.intBitsToFloat((int) (other & 0xFFFFFFFFL));
        float fromPacked1 = Float.intBitsToFloat((int) (other >> 32));
        float fromPacked3 = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        float fromPacked = Float.intBitsToFloat((int) (packed >> 32));
        // Masking y's bits with 0xFFFFFFFFL stops a negative int from sign-extending over the x
        // half.
        return ((long) Float.floatToRawIntBits(fromPacked - fromPacked1) << 32) | (Float.floatToRawIntBits(fromPacked3 - fromPacked2) & 0xFFFFFFFFL);
    }

    public static final long plusPacked(long packed, long other) {
        float fromPacked2 = Float.intBitsToFloat((int) (other & 0xFFFFFFFFL));
        float fromPacked1 = Float.intBitsToFloat((int) (other >> 32));
        float fromPacked3 = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        float fromPacked = Float.intBitsToFloat((int) (packed >> 32));
        return ((long) Float.floatToRawIntBits(fromPacked + fromPacked1) << 32) | (Float.floatToRawIntBits(fromPacked3 + fromPacked2) & 0xFFFFFFFFL);
    }

    public static final long timesPacked(float f, long packed) {
        float fromPacked = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        float fromPacked1 = Float.intBitsToFloat((int) (packed >> 32));
        return ((long) Float.floatToRawIntBits(fromPacked1 * f) << 32) | (Float.floatToRawIntBits(fromPacked * f) & 0xFFFFFFFFL);
    }

    /**
     * Divides both components by f. f of zero follows float rules and yields infinities or NaN,
     * not an exception.
     */
    public static final long divPacked(float f, long packed) {
        float fromPacked = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        float fromPacked1 = Float.intBitsToFloat((int) (packed >> 32));
        return ((long) Float.floatToRawIntBits(fromPacked1 / f) << 32) | (Float.floatToRawIntBits(fromPacked / f) & 0xFFFFFFFFL);
    }


    public static String toStringPacked(long packed) {

        long unspecified = 9205357640488583168L;
        // The mask clears the sign bit of each half, so a value equal to unspecified in every
        // other bit prints as Offset.Unspecified whatever its signs.
        if ((packed & 0x7fffffff7fffffffL) != unspecified) {

            float fromPacked2 = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
            float fromPacked3 = Float.intBitsToFloat((int) (packed >> 32));
            String xText = ActionLookup.formatFloat(fromPacked3);
            String yText = ActionLookup.formatFloat(fromPacked2);

            return StringUtils.concat("Offset(", xText, ", ", yText, ")");
        } else {
            return "Offset.Unspecified";
        }
    }

    /**
     * Bit 1 of needsDx keeps x, otherwise x becomes 0. Bit 2 keeps y, otherwise y becomes
     * componentValue. For example, (3, 4) with needsDx 1 and componentValue 9 gives (3, 9), and
     * needsDx 3 returns it unchanged.
     */
    public static final long copyPacked(int needsDx, long packed, float componentValue) {
        float fromPacked2 = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        float fromPacked1 = Float.intBitsToFloat((int) (packed >> 32));
        float fromPacked4 = (needsDx & 1) != 0 ? fromPacked1 : 0.0f;
        if ((needsDx & 2) != 0) {
            componentValue = fromPacked2;
        }
        return ((long) Float.floatToRawIntBits(fromPacked4) << 32) | (Float.floatToRawIntBits(componentValue) & 0xFFFFFFFFL);
    }

}
