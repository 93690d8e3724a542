/*
 * A volatile ScheduleCardRef slot paired with a volatile boolean flag, both visible across
 * threads.
 */
package unnamed;

public final class LazyHolder2 {
    public volatile ScheduleCardRef value;
    public volatile boolean initialized;
}
