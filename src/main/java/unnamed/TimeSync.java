/*
 * Immutable minTime, maxTime and timeout values plus a mutable lastTime, with a new CodedOutput
 * made for each instance. UNSET puts in all three fields the same value that the constructor gives
 * lastTime.
 */
package unnamed;

public final class TimeSync {
    public static final TimeSync UNSET;
    public final long minTime;
    public final long maxTime;
    public final long timeout;
    public final CodedOutput clock;
    public long lastTime;

    static {
        UNSET = new TimeSync(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    }

    public TimeSync(long minTime, long maxTime, long timeout) {
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.timeout = timeout;
        this.clock = new CodedOutput();
        this.lastTime = -9223372036854775807L;
    }
}
