/*
 * Stateless singleton media type: every instance of this class equals every other, all share one
 * fixed hash code, and the string form is QuickVod.
 */
package unnamed;

public final class QuickVodMediaType extends MediaType {
    public static final QuickVodMediaType INSTANCE = new QuickVodMediaType();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickVodMediaType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -715802950;
    }

    @Override
    public final String toString() {
        return "QuickVod";
    }
}
