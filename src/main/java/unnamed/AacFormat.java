/*
 * Marker type for AAC: all AacFormat instances are equal, share one fixed hash and print as "Aac",
 * whatever string the constructor received.
 */
package unnamed;

public final class AacFormat extends ProfileTypeBase {

    public static final AacFormat AAC = new AacFormat("AAC");

    public AacFormat(String s) {
        super(s);
    }

    @Override
    public final int hashCode() {
        return 718311138;
    }

    @Override
    public final String toString() {
        return "Aac";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof AacFormat;
    }
}
