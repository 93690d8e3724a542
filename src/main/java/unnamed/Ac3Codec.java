/*
 * Profile type for AC3 audio: the AC3 constant is built with the name "AC3", and every instance is
 * equal to every other, shares one fixed hash and prints as "Ac3".
 */
package unnamed;

public final class Ac3Codec
extends ProfileTypeBase {
    public static final Ac3Codec AC3;

    static {
        AC3 = new Ac3Codec("AC3");
    }

    /**
     * Equality depends only on the type, not on the name passed to the constructor, which keeps it
     * consistent with the constant hashCode.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof Ac3Codec;
    }

    @Override
    public final int hashCode() {
        return 718311152;
    }

    @Override
    public final String toString() {
        return "Ac3";
    }

    public Ac3Codec(String name) {
        super(name);
    }
}
