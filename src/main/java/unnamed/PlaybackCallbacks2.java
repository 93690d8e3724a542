package unnamed;

/**
 * Adds nothing beyond PlaybackCallbacks.
 */
public interface PlaybackCallbacks2 extends PlaybackCallbacks {
}
