/*
 * Keeps the last focus pair, value array and packed index pair seen by setValues, which returns
 * true when any of them changed. updateIfNewer applies a TrackTarget only for a time later than
 * that target's last update.
 */
package unnamed;

public final class ValueTracker {
    public final TrackerCache cache;
    public long focusX;
    public long focusY;
    public long lastTime = -1;
    public long packedKey;
    public TrackTarget target;
    public float[] values;

    public ValueTracker() {
        TrackerCache companion = TrackerCaches.DEFAULT;
        this.cache = new TrackerCache();
        this.focusY = 0L;
        this.focusX = 0L;
    }

    public final void updateIfNewer(TrackTarget trackTarget, long start, long end, float[] matrix, long time) {
        // Long.MIN_VALUE in lastUpdateTime means the target was never updated; otherwise, with a
        // last time of 100, time 150 applies and time 100 does not.
        if (time - trackTarget.lastUpdateTime > 0 || trackTarget.lastUpdateTime == Long.MIN_VALUE) {
            trackTarget.lastUpdateTime = time;
            trackTarget.apply(trackTarget.packedStart, trackTarget.packedEnd, start, end, matrix);
        }
    }

    public final boolean setValues(long scaleX, long scaleY, float[] values2, int alignmentIndex, int contentScaleIndex) {
        boolean result = false;
        if (!PackedIntPair2.packedEquals(scaleX, this.focusX)) {
            this.focusX = scaleX;
            result = true;
        }
        if (!PackedIntPair2.packedEquals(scaleY, this.focusY)) {
            this.focusY = scaleY;
            result = true;
        }
        // Any non-null array counts as a change, even the array already held.
        if (values2 != null) {
            this.values = values2;
            result = true;
        }
        // alignmentIndex fills the high 32 bits and contentScaleIndex the low 32, so (2, 1) packs
        // to 0x0000000200000001. The mask stops a negative low index from overwriting the high
        // half. packedKey starts at 0, so indexes (0, 0) on the first call do not count as a
        // change.
        long key = ((long) alignmentIndex << 32) | (contentScaleIndex & 0xffffffffL);
        if (key != this.packedKey) {
            this.packedKey = key;
            return true;
        }
        return result;
    }
}
