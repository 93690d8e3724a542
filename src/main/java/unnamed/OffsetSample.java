/*
 * A Keyframe with a mutable offset. withTime makes a new sample that keeps the offset.
 */
package unnamed;

public final class OffsetSample extends Keyframe {
    public long offset;

    public OffsetSample(long time, long offset) {
        super(time);
        this.offset = offset;
    }

    @Override
    public final void copyFrom(Keyframe other) {
        // Copies only the offset. Any other Keyframe subtype throws ClassCastException.
        this.offset = ((OffsetSample) other).offset;
    }

    @Override
    public final Keyframe withTime(long newTime) {
        return new OffsetSample(newTime, offset);
    }
}
