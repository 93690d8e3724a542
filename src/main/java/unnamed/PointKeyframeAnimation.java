/*
 * Animates a point by driving two float animations, one per axis, with the same progress.
 * setProgress advances both, stores their values in currentPoint and notifies listeners. getValue
 * then builds resultPoint, where an optional per-axis AnimationRunner may replace that axis's
 * value using the axis's current keyframe. The base class receives an empty keyframe list, so the
 * values come from the two child animations.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

public final class PointKeyframeAnimation extends BaseKeyframeAnimation {
    public final FloatKeyframeValue xAnimation;
    public final FloatKeyframeValue yAnimation;
    public AnimationRunner xCallback;
    public AnimationRunner yCallback;
    /**
     * currentPoint holds the axis values from the last setProgress. resultPoint is the one object
     * returned by every computeValue call, so a caller that keeps it sees later changes.
     */
    public final PointF currentPoint = new PointF();
    public final PointF resultPoint = new PointF();

    public PointKeyframeAnimation(FloatKeyframeValue xAnimation, FloatKeyframeValue yAnimation) {
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Called here so that currentPoint starts in step with the base class's initial progress.
        setProgress(this.progress);
    }

    @Override
    public final Object getValue() {
        return computeValue();
    }

    @Override
    public final Object getValueInternal(Keyframe2 keyframe, float f) {
        return computeValue();
    }

    @Override
    public final void setProgress(float progress) {
        BaseKeyframeAnimation baseKeyframeAnimation = this.xAnimation;
        baseKeyframeAnimation.setProgress(progress);
        BaseKeyframeAnimation baseKeyframeAnimation2 = this.yAnimation;
        baseKeyframeAnimation2.setProgress(progress);
        // Both values are read only after both setProgress calls, keeping x and y at the same
        // progress.
        this.currentPoint.set(((Float) baseKeyframeAnimation.getValue()).floatValue(), ((Float) baseKeyframeAnimation2.getValue()).floatValue());
        for (int i = 0; i < this.listeners.size(); i++) {
            ((Task2) this.listeners.get(i)).onValueChanged();
        }
    }

    public final PointF computeValue() {
        Float valueInternal;
        Float valueInternal2 = null;
        AnimationRunner animationRunner = this.xCallback;
        if (animationRunner != null) {
            BaseKeyframeAnimation baseKeyframeAnimation = this.xAnimation;
            // With no current keyframe, the callback is skipped and this axis falls back to
            // currentPoint.
            Keyframe2 r = baseKeyframeAnimation.keyframes.getCurrentKeyframe();
            if (r != null) {
                Float f = r.endFrame;
                // A keyframe without an end frame uses its start frame as both bounds.
                valueInternal = (Float) animationRunner.updateParams(r.startFrame, f == null ? r.startFrame : f.floatValue(), (Float) r.startValue, (Float) r.endValue, baseKeyframeAnimation.getInterpolatedProgress(), baseKeyframeAnimation.getLinearCurrentProgress(), baseKeyframeAnimation.progress);
            } else {
                valueInternal = null;
            }
        } else {
            valueInternal = null;
        }
        AnimationRunner animationRunner2 = this.yCallback;
        if (animationRunner2 != null) {
            BaseKeyframeAnimation baseKeyframeAnimation2 = this.yAnimation;
            Keyframe2 keyframe = baseKeyframeAnimation2.keyframes.getCurrentKeyframe();
            if (keyframe != null) {
                Float f2 = keyframe.endFrame;
                valueInternal2 = (Float) animationRunner2.updateParams(keyframe.startFrame, f2 == null ? keyframe.startFrame : f2.floatValue(), (Float) keyframe.startValue, (Float) keyframe.endValue, baseKeyframeAnimation2.getInterpolatedProgress(), baseKeyframeAnimation2.getLinearCurrentProgress(), baseKeyframeAnimation2.progress);
            }
        }
        PointF pointF = this.currentPoint;
        PointF pointF2 = this.resultPoint;
        // Each axis is filled separately, and a null callback result keeps the value from
        // currentPoint. For example, an x callback giving 5 with no y callback yields (5,
        // currentPoint.y). The 0 set for y here is replaced below.
        if (valueInternal == null) {
            pointF2.set(pointF.x, 0.0f);
        } else {
            pointF2.set(valueInternal.floatValue(), 0.0f);
        }
        if (valueInternal2 == null) {
            pointF2.set(pointF2.x, pointF.y);
            return pointF2;
        }
        pointF2.set(pointF2.x, valueInternal2.floatValue());
        return pointF2;
    }
}
