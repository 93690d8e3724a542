package unnamed;

/**
 * Tracks whether its owner's lifecycle is started: LifecycleObserver kind 5 sets {@link #started} on
 * ON_START and clears it on ON_STOP.
 */
public class VisibilityTracker {
    public boolean started;

    public final boolean isStarted() {
        return started;
    }
}
