package unnamed;

/**
 * Adds nothing beyond BaseCallbacks.
 */
public interface PlaybackCallbacks extends BaseCallbacks {
}
