/*
 * Singleton-style tag built with "71". Its equals treats every ShortsPlayTag as equal, and its
 * hashCode is a constant, which keeps the two consistent.
 */
package unnamed;

public final class ShortsPlayTag extends LayoutOwner {
    public static final ShortsPlayTag SHORTS_PLAY = new ShortsPlayTag("71");

    // All instances are equal to one another.
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShortsPlayTag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -289394280;
    }

    @Override
    public final String toString() {
        // Returns a fixed name, whatever string the constructor received.
        return "ShortsPlay";
    }

    public ShortsPlayTag(String value) {
        super(value);
    }
}
