/*
 * Extends TimelineBase with a duration, a long-to-long time mapping and a window count.
 */
package unnamed;

public interface TimedSeekable extends TimelineBase {
    long getDurationMs();

    long mapTime(long p0);

    int getWindowCount();
}
