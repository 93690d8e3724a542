/*
 * Float keyframe value that interpolates between a keyframe's start and end values at a progress
 * fraction. A registered valueCallback may supply the result; otherwise the start and end values
 * are cached as floats on the keyframe and passed to MathHelper.lerp. getCurrentValue applies this
 * to the source's current keyframe and the current progress.
 */
package unnamed;

import java.util.List;

public final class FloatKeyframeValue extends BaseKeyframeValue {
    public FloatKeyframeValue(List keyframes) {
        super(keyframes);
    }

    @Override // unnamed.BaseKeyframeValue
    public final Object getValue(Keyframe2 keyframe, float keyProgress) {
        return Float.valueOf(interpolateValue(keyframe, keyProgress));
    }

    public final float getCurrentValue() {
        return interpolateValue(this.keyframeSource.getCurrentKeyframe(), getProgress());
    }

    public final float interpolateValue(Keyframe2 keyframe, float f) {
        Object startValue = keyframe.startValue;
        // Both ends must be present; a keyframe with either end missing goes to the fail call
        // below.
        if (startValue != null && keyframe.endValue != null) {
            LayoutListenerHolder valueCallback = this.valueCallback;
            if (valueCallback != null) {
                Float value = (Float) valueCallback.updateParams(keyframe.startFrame, keyframe.endFrame, (Float) startValue, (Float) keyframe.endValue, f, getLinearProgress(), this.interpolator);
                // A null result from the callback means no override, so interpolation falls
                // through to the cached values.
                if (value != null) {
                    return value.floatValue();
                }
            }
            // -3.9876458E6f marks a cached value that has not been filled in yet
            if (keyframe.startValueFloat == -3.9876458E6f) {
                keyframe.startValueFloat = (Float) startValue;
            }
            // The cache is filled once per keyframe and reused on later frames, so these casts run
            // only the first time.
            float startFloat = keyframe.startValueFloat;
            if (keyframe.endValueFloat == -3.9876458E6f) {
                keyframe.endValueFloat = (Float) keyframe.endValue;
            }
            return MathHelper.lerp(startFloat, keyframe.endValueFloat, f);
        }
        // The 0.0f return is reached only if fail returns normally.
        CoroutineErrors.fail("Missing values for keyframe.");
        return 0.0f;
    }
}
