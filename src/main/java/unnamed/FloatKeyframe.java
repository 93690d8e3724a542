/*
 * Holds a float at a keyframe time. copyFrom overwrites only the value, casting its argument to
 * FloatKeyframe, and copyAt returns a copy at a new time.
 */
package unnamed;

public final class FloatKeyframe extends Keyframe {
    public float value;

    public FloatKeyframe(float value, long time) {
        super(time);
        this.value = value;
    }

    @Override
    public final void copyFrom(Keyframe keyframe) {
        value = ((FloatKeyframe) keyframe).value;
    }

    @Override
    public final Keyframe copyAt(long newTime) {
        return new FloatKeyframe(value, newTime);
    }
}
