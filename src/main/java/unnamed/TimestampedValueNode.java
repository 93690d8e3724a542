package unnamed;

import com.airbnb.lottie.value.Keyframe;

public final class TimestampedValueNode extends Keyframe {
    public Object value;

    public TimestampedValueNode(long j, Object obj) {
        super(j);
        this.value = obj;
    }

    @Override
    public final void copyFrom(Keyframe keyframe) {
        // The cast fails unless the source keyframe is also a TimestampedValueNode.
        this.value = ((TimestampedValueNode) keyframe).value;
    }

    @Override
    public final Keyframe copyWithTime(long j) {
        // The value reference is shared with the copy, not duplicated.
        return new TimestampedValueNode(j, this.value);
    }
}
