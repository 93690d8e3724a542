/*
 * Animation evaluator that blends two 3x3 matrices entry by entry for ChangeTransform, recording
 * the current fraction on the transition as it goes.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {

    /**
     * The two scratch arrays and resultMatrix are reused on every call, so the returned Matrix is
     * overwritten by the next evaluation and must be copied if kept.
     */
    public final float[] startValues;
    public final float[] endValues;
    public final Matrix resultMatrix;
    public final ChangeTransform transition;

    public MatrixEvaluator(ChangeTransform transition) {
        this.transition = transition;
        this.startValues = new float[9];
        this.endValues = new float[9];
        this.resultMatrix = new Matrix();
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix start = (Matrix) startValue;
        Matrix end = (Matrix) endValue;

        this.transition.fraction = fraction;

        float[] startArr = this.startValues;
        start.getValues(startArr);

        float[] endArr = this.endValues;
        end.getValues(endArr);

        for (int i = 0; i < 9; i++) {
            float endVal = endArr[i];
            float startVal = startArr[i];
            // Each blended value replaces the end entry in place, and endArr then seeds the
            // result.
            endArr[i] = ToStringAppender.interpolate(endVal, startVal, fraction, startVal);
        }

        Matrix result = this.resultMatrix;
        result.setValues(endArr);
        return result;
    }
}
