package constants;

/** Values the older movie screens share. */
public final class MovieConstants {
    /** The "CONTENT_TYPE" of a movie opened in the player (the older screens' 101). */
    public static final int MOVIE_CONTENT = 101;

    private MovieConstants() {
    }
}
