package unnamed;

/**
 * Adds no members; behaves exactly as Event5. Open: PreviewCompleted and PlaySessionStartedEvent extend it.
 */
public class PlaybackEvent extends Event5 {
}
