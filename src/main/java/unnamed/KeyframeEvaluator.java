/*
 * Interpolates keyframe values of one of three kinds chosen by type: 0 for gradients of colour
 * stops, 1 for PointF positions, and 2 for ScalePair pairs. Each instance owns one mutable output
 * object of the matching kind, created in the constructor. evaluate writes into that object and
 * returns it, so callers receive the same object on every call and must copy it to keep a value.
 * For points and scales, a non-null valueCallback can supply the result instead.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeEvaluator extends KeyframeAnimation {
    /**
     * The single reused output object; its class follows type and is fixed for the life of the
     * instance.
     */
    public final Object state;
    public final int type;

    public KeyframeEvaluator(int type,List list) {
        super(list);
        this.type = type;
        switch(type) {
            case 1:
                this.state = new PointF();
                break;
            case 2:
                this.state = new ScalePair();
                break;
            default:
                // Size the gradient buffer for the longest gradient among the keyframes
                int maxLength = 0;

                for(int i = 0; i < list.size(); ++i) {
                    GradientStops startValue = (GradientStops)((Keyframe2)list.get(i)).startValue;
                    // Keyframes without a start value are skipped when sizing.
                    if (startValue != null) {
                        maxLength = Math.max(maxLength, startValue.colors.length);
                    }
                }

                // Both arrays share the length maxLength, which stays 0 when no keyframe has a
                // start value.
                this.state = new GradientStops(new float[maxLength], new int[maxLength]);
        }
    }

    @Override
    public final Object evaluate(Keyframe2 keyframe, float progress) {
        int type = this.type;
        Object state = this.state;
        switch(type) {
            case 0:
                GradientStops current = (GradientStops)state;
                GradientStops start = (GradientStops)keyframe.startValue;
                GradientStops end = (GradientStops)keyframe.endValue;
                int[] iArr = current.colors;
                float[] fArr = current.positions;
                // Equal endpoints are copied straight across, with no interpolation.
                if (start.equals(end)) {
                    current.copyFrom(start);
                    return current;
                }

                // Progress at or below 0 yields the start value and at or above 1 yields the end
                // value, so progress outside the 0..1 range does not extrapolate.
                if (progress <= 0.0F) {
                    current.copyFrom(start);
                    return current;
                }

                if (progress >= 1.0F) {
                    current.copyFrom(end);
                    return current;
                }

                int[] otherColors = start.colors;
                int[] newColors = end.colors;
                // Start and end must have the same number of stops, or interpolation stops here.
                if (otherColors.length != newColors.length) {
                    EnumValidator.throwIllegalArgument(
                            "Cannot interpolate between gradients. Lengths vary (" + otherColors.length
                                    + " vs " + newColors.length + ")");
                    return null;
                }

                for (int i = 0; i < otherColors.length; i++) {
                    // Each stop's position and colour are interpolated with the same progress
                    // value.
                    fArr[i] = GeometryUtils.lerp(start.positions[i], end.positions[i], progress);
                    iArr[i] = StateFlowFactory.blendColor(otherColors[i], progress,
                            newColors[i]);
                }
                // Slots past the interpolated stops repeat the last stop. Example: with a 4-slot
                // buffer and 2-stop gradients, slots 2 and 3 copy slot 1.
                for (int i = otherColors.length; i < fArr.length; i++) {
                    fArr[i] = fArr[otherColors.length - 1];
                    iArr[i] = iArr[otherColors.length - 1];
                }
                return current;
            case 1:
                // The single-progress form passes progress as both the x and the y value.
                return this.interpolatePoint(keyframe, progress, progress, progress);
            default:
                ScalePair currentScale = (ScalePair)state;
                float value;
                if (keyframe.startValue != null && keyframe.endValue != null) {
                    ScalePair startScale = (ScalePair)keyframe.startValue;
                    ScalePair endScale = (ScalePair)keyframe.endValue;
                    LayoutListenerHolder valueCallback = this.valueCallback;
                    if (valueCallback != null) {
                        // The callback receives the frame range, both endpoints, the raw,
                        // interpolated and linear progress; a non-null answer is returned as is,
                        // and null falls through to the built-in interpolation.
                        ScalePair result = (ScalePair) valueCallback.updateParams(
                                keyframe.startFrame,
                                keyframe.endFrame,
                                startScale,
                                endScale,
                                progress,
                                this.getInterpolatedProgress(),
                                this.linearProgress);
                        if (result != null) {
                            return result;
                        }
                    }
                    value = GeometryUtils.lerp(startScale.first, endScale.first, progress);
                    float value2 = GeometryUtils.lerp(startScale.second, endScale.second, progress);
                    // Overwrites the shared ScalePair in place.
                    currentScale.first = value;
                    currentScale.second = value2;
                    return currentScale;
                } else {
                    // A keyframe missing either endpoint is logged and yields null.
                    CoroutineErrors.logError("Missing values for keyframe.");
                }
                return null;
        }
    }

    @Override
    public Object evaluate(Keyframe2 keyframe, float progress, float tangentX, float tangentY) {
        int type = this.type;
        switch(type) {
            case 1:
                return this.interpolatePoint(keyframe, progress, tangentX, tangentY);
            default:
                return super.evaluate(keyframe, progress, tangentX, tangentY);
        }
    }

    /**
     * The x coordinate is interpolated with x and the y coordinate with y, so the two axes can
     * move at different rates.
     */
    public PointF interpolatePoint(Keyframe2 keyframe, float progress, float x, float y) {
        PointF point = (PointF)this.state;
        float x1;
        float y1;
        if (keyframe.startValue != null && keyframe.endValue != null) {
            PointF val = (PointF)keyframe.startValue;
            PointF val2 = (PointF)keyframe.endValue;
            LayoutListenerHolder valueCallback = this.valueCallback;
            if (valueCallback != null) {
                PointF result = (PointF) valueCallback.
                        updateParams(
                                keyframe.startFrame,
                                keyframe.endFrame,
                                val,
                                val2,
                                progress,
                                this.getInterpolatedProgress(),
                                this.linearProgress);
                if (result != null) {
                    // The callback's object is returned directly and is not copied into the shared
                    // PointF.
                    point = result;
                    return point;
                }
            }

            x1 = val.x;
            float x2 = ToStringAppender.lerp(val2.x, x1, x,
                    x1);
            float y0 = val.y;
            y1 = ToStringAppender.lerp(val2.y, y0, y,
                    y0);
            // Updates the shared PointF in place.
            point.set(x2,y1);
            return point;
        } else {
            CoroutineErrors.logError("Missing values for keyframe.");
        }
        return null;
    }
}
