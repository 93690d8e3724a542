package unnamed;

public final class TimeRange {

    /**
     * Both ends use the same sentinel that marks an unset time.
     */
    public static final TimeRange UNSET = new TimeRange(-9223372036854775807L, -9223372036854775807L);

    public final long start;
    public final long end;
    /** What the range marks (intro, opening), or null for a plain range. */
    public final TimeRangeType type;

    public TimeRange(long start, long end) {
        this(null, start, end);
    }

    public TimeRange(TimeRangeType type, long start, long end) {
        this.type = type;
        this.start = start;
        this.end = end;
    }
}
