package unnamed;

/** The timer that a ScheduledEntry is registered with. */
public interface ScheduleOwner {
}
