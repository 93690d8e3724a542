/*
 * Shared MOVIE value. All MovieType instances compare equal, share one constant hash and print as
 * "Movie", so any instance matches MOVIE in comparisons.
 */
package unnamed;

public final class MovieType extends ChannelFactory {
    public static final MovieType MOVIE = new MovieType();

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MovieType)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1707790464;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Movie";
    }
}
