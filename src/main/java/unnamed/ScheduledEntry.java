/*
 * Abstract base for a labelled entry with a repeat flag, an interval that subclasses supply, and a
 * slot for its owning timer. timerId starts at -1, and toString returns the label.
 */
package unnamed;

public abstract class ScheduledEntry {
    public final String label;
    public final boolean repeating;
    public ScheduleOwner timer;
    public long timerId;

    public abstract long getInterval();

    public ScheduledEntry(String label, boolean repeating) {
        this.label = label;
        this.repeating = repeating;
        this.timerId = -1L;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
