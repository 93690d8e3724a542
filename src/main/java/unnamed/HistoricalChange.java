/*
 * Immutable snapshot holding an uptime, a packed position, a scale factor, a packed pan offset and
 * a timestamp.
 */
package unnamed;

public final class HistoricalChange {
    public final long uptimeMillis;
    public final long position;
    public final float scaleFactor;
    public final long panOffset;
    public final long timestamp;

    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long timestamp) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        // position and panOffset are packed longs, so they are printed through
        // OffsetValue.toStringPacked rather than as raw numbers. The timestamp field is left out
        // of the text.
        return JsonLogger.startBuilder(this.uptimeMillis, "HistoricalChange(uptimeMillis=", ", position=", OffsetValue.toStringPacked(this.position)) + ", scaleFactor=" + this.scaleFactor + ", panOffset=" + OffsetValue.toStringPacked(this.panOffset) + ")";
    }
}
