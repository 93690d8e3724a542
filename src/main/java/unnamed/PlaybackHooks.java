package unnamed;

/** Playback callbacks; NoOpCallback3 answers none. */
public interface PlaybackHooks {
}
