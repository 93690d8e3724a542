/*
 * Blends two colors for Android animations; in mode 0 the color channels are mixed after a
 * gamma-2.2 conversion and alpha is mixed directly.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public final class ColorEvaluator implements TypeEvaluator {

    /**
     * Shared instance in mode 0, the ARGB path.
     */
    public static final ColorEvaluator DEFAULT_EVALUATOR = new ColorEvaluator(0);

    public final int mode;

    public ColorEvaluator(int i) {
        mode = i;
    }

    /**
     * Unpacks both colors, mixes them channel by channel with ToStringAppender.lerp, then repacks
     * the result into an int.
     */
    public static Integer evaluateArgb(float fraction, Integer startValue, Integer endValue) {
        int startInt = startValue;
        // Alpha is only scaled to 0..1, with no gamma step.
        float startA = (((startInt >> 24) & 0xFF) / 255f);
        // Each color byte is scaled to 0..1 and raised to 2.2, so 128 becomes about 0.22.
        float startR = (float) Math.pow(((startInt >> 16) & 0xFF) / 255f, 2.2d);
        float startG = (float) Math.pow(((startInt >> 8) & 0xFF) / 255f, 2.2d);
        float startB = (float) Math.pow((startInt & 0xFF) / 255f, 2.2d);

        int endInt = endValue;
        float endA = (((endInt >> 24) & 0xFF) / 255f);
        float endR = (float) Math.pow(((endInt >> 16) & 0xFF) / 255f, 2.2d);
        float endG = (float) Math.pow(((endInt >> 8) & 0xFF) / 255f, 2.2d);
        float endB = (float) Math.pow((endInt & 0xFF) / 255f, 2.2d);

        // interpolate in linear space
        startA = ToStringAppender.lerp(endA, startA, fraction, startA);
        startR = ToStringAppender.lerp(endR, startR, fraction, startR);
        startG = ToStringAppender.lerp(endG, startG, fraction, startG);
        startB = ToStringAppender.lerp(endB, startB, fraction, startB);

        // convert back to sRGB in the [0..255] range
        startR = (float) Math.pow(startR, 1.0 / 2.2) * 255.0f;
        startG = (float) Math.pow(startG, 1.0 / 2.2) * 255.0f;
        startB = (float) Math.pow(startB, 1.0 / 2.2) * 255.0f;

        // Alpha goes into the top byte; an alpha above 127 makes the packed int negative, with the
        // same bit layout.
        int alphaTimesByte = Math.round(startA * 255.0f) << 24;
        // Math.round after the 1/2.2 power brings an unchanged channel back to its original byte.
        int redByte = Math.round(startR) << 16;
        int greenByte = Math.round(startG) << 8;
        int blueByte = Math.round(startB);

        return alphaTimesByte | redByte | greenByte | blueByte;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Mode 0 expects Integer start and end values; any other type throws ClassCastException.
        switch (mode) {
            case 0:
                return evaluateArgb(fraction, (Integer) startValue, (Integer) endValue);

            default:
                Matrix start = (Matrix) startValue;
                Matrix end = (Matrix) endValue;
                return null;
        }
    }
}
