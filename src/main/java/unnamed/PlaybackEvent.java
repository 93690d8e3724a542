package unnamed;

/**
 * Adds no members; behaves exactly as Event5.
 */
public final class PlaybackEvent extends Event5 {
}
