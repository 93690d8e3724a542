package unnamed;

/**
 * Adds nothing beyond BaseCallbacks.
 */
public interface PlaybackCallbacks2 extends BaseCallbacks {
}
