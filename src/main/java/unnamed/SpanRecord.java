/*
 * Span of a TrackSource with fixed start and end bounds and a separate mutable length field.
 */
package unnamed;

public final class SpanRecord {
    public long length;
    public final TrackSource source;
    public final long start;
    public final long end;

    public SpanRecord(TrackSource source, long start, long end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }
}
