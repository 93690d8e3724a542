/*
 * Converts between sp and dp by one constant factor: sp to dp multiplies by fontScale and dp to sp
 * divides, e.g. with 1.5, 12 sp gives 18 dp and 18 dp gives 12 sp back. A fontScale of 0 makes dp
 * to sp return infinity or NaN.
 */
package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class LinearFontScaleConverter implements FontScaleConverter {

    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public final float convertDpToSp(float f) {
        return f / fontScale;
    }

    @Override
    public final float convertSpToDp(float f) {
        return f * fontScale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearFontScaleConverter)) {
            return false;
        }
        LinearFontScaleConverter linearFontScaleConverter = (LinearFontScaleConverter) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        return Float.compare(fontScale, linearFontScaleConverter.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(fontScale);
    }

    @Override
    public final String toString() {
        return HashUtils.concatFloat("LinearFontScaleConverter(fontScale=", fontScale, ")");
    }
}
