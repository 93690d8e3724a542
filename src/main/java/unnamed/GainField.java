/*
 * Holds one gain entry unpacked from an int: a 3-bit name, a 3-bit originator and a signed gain in
 * tenths, with value equality over all three.
 */
package unnamed;

public final class GainField {
    public final int name;
    public final int originator;
    public final float gain;

    public GainField(int name, float gain, int originator) {
        this.name = name;
        this.originator = originator;
        this.gain = gain;
    }

    /** Unpacks a gain field; returns null when the name bits are zero. */
    public static GainField fromBits(int bits) {
        // Bits 13–15 are the name, 10–12 the originator, bit 9 the sign and bits 0–8 the magnitude
        // in tenths. For example, 8709 gives name 1, originator 0 and gain -0.5.
        int name = (bits >> 13) & 7;
        if (name == 0) {
            return null;
        }
        int sign = (bits & 512) != 0 ? -1 : 1;
        return new GainField(name, (bits & 511) * sign / 10.0f, (bits >> 10) & 7);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GainField)) {
            return false;
        }
        GainField gainField = (GainField) obj;
        return name == gainField.name
                && originator == gainField.originator
                && Float.compare(gain, gainField.gain) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(gain) + ((((name * 31) + originator) * 31));
    }

    @Override
    public String toString() {
        return "GainField{name=" + name + ", originator=" + originator + ", gain=" + gain + "}";
    }
}
