/*
 * Character span that either shifts the text baseline or adds horizontal skew. It applies the same
 * change when measuring and when drawing, so layout and rendering agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextStyleSpan extends MetricAffectingSpan {
    // Kind 0 shifts the baseline by a share of the ascent, other kinds add skew
    public final int kind;
    public final float amount;

    public TextStyleSpan(int i, float f) {
        this.kind = i;
        this.amount = f;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        int i = this.kind;
        float f = this.amount;
        switch (i) {
            case 0:
                // ascent() is negative, so a positive amount gives a negative shift, rounded up by
                // ceil; for example, ascent -15 with amount 0.5 gives ceil(-7.5) = -7. The shift
                // is added to any existing one.
                textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * f);
                break;
            default:
                // Skew is added to the paint's current skew, so nested spans accumulate.
                textPaint.setTextSkewX(textPaint.getTextSkewX() + f);
                break;
        }
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        int i = this.kind;
        float f = this.amount;
        switch (i) {
            case 0:
                textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * f);
                break;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + f);
                break;
        }
    }
}
