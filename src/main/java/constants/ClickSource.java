package constants;

/**
 * The lists a home row's see-all tap opens: the history section's list of that kind, by its index among the
 * section's lists (watch, purchase, program, movie, style, music: the music fans' list is the fifth, as
 * MusicHomeFansView opens it).
 */
public enum ClickSource {
    /** The contents being watched. */
    WATCH(0),
    /** The favourite movies. */
    MOVIE(3);

    public final int index;

    ClickSource(int index) {
        this.index = index;
    }
}
