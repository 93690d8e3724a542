/*
 * Mutable playback flags and times. The no-argument constructor starts lastEventTime at
 * Long.MIN_VALUE, and the other leaves it at zero.
 */
package unnamed;

public final class ProgressTracker {
    public long totalElapsed;
    public boolean started;
    public boolean paused;
    public boolean seeking;
    public boolean ended;
    public long lastEventTime;

    public ProgressTracker() {
        this.lastEventTime = Long.MIN_VALUE;
    }

    public ProgressTracker(int i) {
    }
}
