/*
 * A singleton ComposeScreen variant named Large. equals accepts any LargeSize and hashCode is a
 * constant, so separately made instances still equal LARGE.
 */
package unnamed;

public final class LargeSize extends ComposeScreen {

    public static final LargeSize LARGE = new LargeSize();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LargeSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 864472041;
    }

    @Override
    public final String toString() {
        return "Large";
    }
}
