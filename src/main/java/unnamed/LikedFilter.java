/*
 * Singleton program type created with the key FAVORITE_HISTORY and shown as Liked; equality
 * depends on type alone, so any LikedFilter equals another and all share one hash code.
 */
package unnamed;

public final class LikedFilter extends ProgramType {
    public static final LikedFilter INSTANCE = new LikedFilter("FAVORITE_HISTORY");

    public LikedFilter(String s) {
        super(s);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LikedFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -488949263;
    }

    @Override
    public final String toString() {
        return "Liked";
    }

}
