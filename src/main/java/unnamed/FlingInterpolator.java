/*
 * Interpolator for a fling under constant deceleration. getInterpolation returns the distance
 * travelled by time f plus startOffset and writes the current velocity into the MotionLayout's t
 * field, which currentVelocity reads back.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class FlingInterpolator extends VelocityInterpolator {
    public final MotionLayout motionLayout;
    public float startVelocity;
    public float startOffset;
    public float deceleration;

    public FlingInterpolator(MotionLayout motionLayout) {
        this.motionLayout = motionLayout;
        this.startVelocity = 0.0f;
        this.startOffset = 0.0f;
    }

    @Override
    public final float currentVelocity() {
        return this.motionLayout.t;
    }

    @Override
    public final float getInterpolation(float f) {
        float velocity = this.startVelocity;
        float deceleration = this.deceleration;
        MotionLayout motionLayout = this.motionLayout;
        if (velocity > 0.0f) {
            // Motion stops at time velocity / deceleration. For example, velocity 2, deceleration
            // 4 and f 1 clamp f to 0.5, set t to 0, and return 2·0.5 − 2·0.5/2 = 0.5 plus
            // startOffset.
            float limit = velocity / deceleration;
            if (limit < f) {
                f = limit;
            }
            float slowdown = deceleration * f;
            motionLayout.t = velocity - slowdown;
            return velocity * f - slowdown * f / 2.0f + this.startOffset;
        }
        // Negative velocity mirrors the branch above, with the velocity rising toward zero until
        // it stops.
        float limit = -velocity / deceleration;
        if (limit < f) {
            f = limit;
        }
        float slowdown = deceleration * f;
        motionLayout.t = slowdown + velocity;
        return slowdown * f / 2.0f + velocity * f + this.startOffset;
    }
}
