/*
 * Immutable size packed into one long: the float bits of the width sit in the high 32 bits and
 * those of the height in the low 32. Equality and hashing compare only the packed long. One
 * reserved packed value prints as unspecified instead of two numbers.
 */
package unnamed;

public final class DpSize {
    public final long packedSize;

    public DpSize(long j) {
        this.packedSize = j;
    }

    public static final float unpackHeight(long j) {
        // Masks to the low 32 bits before reinterpreting them as a float.
        return Float.intBitsToFloat((int)(j & 0xFFFFFFFFL));
    }

    public static final float unpackWidth(long j) {
        // The shift moves the high 32 bits down, and the int cast drops everything else.
        return Float.intBitsToFloat((int)(j >> 32));
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof DpSize) {
            return this.packedSize == ((DpSize)object).packedSize;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedSize);
    }

    @Override
    public final String toString() {
        return DpSize.toDisplayString(this.packedSize);
    }

    public static String toDisplayString(long j) {
        // This packed value is shown as the unspecified size rather than being unpacked into two
        // floats.
        if (j != 9205357640488583168L) {
            return StringConcat.concat(DpValue.format(DpSize.unpackWidth(j)), " x ", DpValue.format(DpSize.unpackHeight(j)));
        }
        return "DpSize.Unspecified";
    }
}
