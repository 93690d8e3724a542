/*
 * Immutable padding for four sides, checked as non-negative on construction. Start and end are
 * resolved to left and right by layout direction. Equality, hashing and the text form all go
 * through the four stored values.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class Padding implements PaddingInsets {
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;

    public Padding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // NaN fails every comparison, so a NaN side is rejected the same way as a negative one.
        boolean nonNegative = (start >= 0.0f) && (top >= 0.0f) && (end >= 0.0f) && (bottom >= 0.0f);
        if (!nonNegative) {
            ValidationUtils2.fail("Padding must be non-negative");
        }
    }

    @Override
    public final float bottomPadding() {
        return bottom;
    }

    @Override
    public final float leftPadding(LayoutDirection layoutDirection) {
        // Only Ltr maps start to left, and any other direction mirrors it. For example, start 8
        // and end 16 give left 16 under Rtl.
        if (layoutDirection == LayoutDirection.Ltr) {
            return start;
        }
        return end;
    }

    @Override
    public final float rightPadding(LayoutDirection layoutDirection) {
        if (layoutDirection == LayoutDirection.Ltr) {
            return end;
        }
        return start;
    }

    @Override
    public final float topPadding() {
        return top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Padding) {
            Padding padding = (Padding) obj;
            if (DpValue.areEqual(start, padding.start) && DpValue.areEqual(top, padding.top) && DpValue.areEqual(end, padding.end) &&
                    DpValue.areEqual(bottom, padding.bottom)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds start, top and end together through mixHash with factor 31, then adds the hash of
        // bottom last.
        int i = Float.hashCode(start) * 31;
        i = JsonLogger.mixHash(i, top, 31);
        i = JsonLogger.mixHash(i, end, 31);
        return Float.hashCode(bottom) + i;
    }

    @Override
    public final String toString() {
        String startText = DpValue.format(start);
        String topText = DpValue.format(top);
        String endText = DpValue.format(end);
        String bottomText = DpValue.format(bottom);
        // Produces text of the form PaddingValues(start=…, top=…, end=…, bottom=…), with each
        // value formatted by DpValue.format.
        StringBuilder sb = StringBuilderHelper.builderOf("PaddingValues(start=", startText, ", top=", topText, ", end=");
        return JsonLogger.finish(sb, endText, ", bottom=", bottomText, ")");
    }
}
