/*
 * A ProgramType constant named LIKE_MOVIE_HISTORY whose instances all compare equal and share one
 * fixed hash code; it prints as "Movie".
 */
package unnamed;

public final class MovieFilter extends ProgramType {
    public static final MovieFilter INSTANCE = new MovieFilter("LIKE_MOVIE_HISTORY");

    public MovieFilter(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MovieFilter);
    }

    @Override
    public final int hashCode() {
        return -771765296;
    }

    @Override
    public final String toString() {
        return "Movie";
    }
}
