/*
 * Singleton layout kind built with the code "70". All instances are equal to each other, have the
 * same fixed hash code and print as "ShortsFirstPlay", whatever string they were built with.
 */
package unnamed;

public final class ShortsFirstPlayKind extends LayoutOwner {
    public static final ShortsFirstPlayKind SHORTS_FIRST_PLAY = new ShortsFirstPlayKind("70");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortsFirstPlayKind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1734128160;
    }

    @Override
    public final String toString() {
        return "ShortsFirstPlay";
    }

    public ShortsFirstPlayKind(String str) {
        super(str);
    }
}
