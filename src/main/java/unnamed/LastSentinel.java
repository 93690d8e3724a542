/*
 * Marker value named last; LAST is the shared instance, but equality is by type, so every
 * LastSentinel equals every other.
 */
package unnamed;

public final class LastSentinel extends AbstractMarker {
    public static final LastSentinel LAST = new LastSentinel("last");

    public LastSentinel(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastSentinel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with type-based equality.
        return 712911192;
    }

    @Override
    public final String toString() {
        return "Last";
    }
}
