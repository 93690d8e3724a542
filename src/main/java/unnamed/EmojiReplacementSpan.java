/*
 * Replacement span that draws one glyph from an EmojiRasterizer's font in place of the spanned
 * text. getSize scales the glyph's stored width to the paint's line height and keeps both the
 * scale and the pixel width; draw uses that width for a background rectangle, then draws two chars
 * of the rasterizer's char array in its typeface. draw reads glyphWidth, which stays -1 until
 * getSize has run.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiReplacementSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics;
    public short glyphWidth;
    public float scale;
    public TextPaint textPaint;
    public final EmojiRasterizer rasterizer;

    public EmojiReplacementSpan(final EmojiRasterizer rasterizer) {
        this.fontMetrics = new Paint.FontMetricsInt();
        this.glyphWidth = -1;
        this.scale = 1.0f;
        ScopeFactory.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(final Canvas canvas, final CharSequence charSequence, final int n, final int n2, final float n3, final int n4, final int n5, final int n6, final Paint paint) {
        // Paint selection: a merged TextPaint when other character spans cover the range, else the
        // given paint if it is a TextPaint, else null.
        TextPaint textPaint = null;
        resolvePaint: {
            if (charSequence instanceof Spanned) {
                final CharacterStyle[] spans = ((Spanned) charSequence).getSpans(n, n2, CharacterStyle.class);
                // A non-Spanned text, an empty span list, or a list holding only this span skips
                // merging.
                if (spans.length != 0) {
                    // a single span that is this one needs no merged paint
                    if (spans.length != 1 || spans[0] != this) {
                        TextPaint textPaint2;
                        if ((textPaint2 = this.textPaint) == null) {
                            textPaint2 = new TextPaint();
                            this.textPaint = textPaint2;
                        }
                        // The reusable textPaint is reset from the given paint, then each span
                        // that is not metric-affecting applies its draw state; metric-affecting
                        // spans are left out of the merge.
                        textPaint2.set(paint);
                        int n7 = 0;
                        while (n7 < spans.length) {
                            final CharacterStyle characterStyle2 = spans[n7];
                            if (!(characterStyle2 instanceof MetricAffectingSpan)) {
                                characterStyle2.updateDrawState(textPaint2);
                            }
                            ++n7;
                        }
                        textPaint = textPaint2;
                        break resolvePaint;
                    }
                }
            }
            if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        }
        if (textPaint != null) {
            // bgColor 0 means no background; otherwise a filled rectangle from x to x +
            // glyphWidth, top to bottom, is drawn in that color, and color and style are restored
            // so the glyph uses the original ones.
            if (textPaint.bgColor != 0) {
                final float left = n3 + this.glyphWidth;
                final int color = textPaint.getColor();
                final Paint.Style style = textPaint.getStyle();
                textPaint.setColor(textPaint.bgColor);
                textPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(n3, n4, left, n6, textPaint);
                textPaint.setStyle(style);
                textPaint.setColor(color);
            }
        }
        // Only checks that EmojiRegistry.get() is not null.
        EmojiRegistry.get().getClass();
        final float n8 = n5;
        Paint paint3;
        // Falls back to the given paint when no TextPaint was chosen.
        if ((paint3 = textPaint) == null) {
            paint3 = paint;
        }
        final EmojiRasterizer rasterizer = this.rasterizer;
        final ObjectHolder b2 = rasterizer.fontData;
        // The rasterizer's typeface is set just for drawText and the previous one put back, since
        // the paint also serves other text.
        final Typeface typeface = (Typeface)b2.secondary;
        final Typeface typeface2 = paint3.getTypeface();
        paint3.setTypeface(typeface);
        // Each glyph takes two chars in tertiary, so index 3 draws chars 6 and 7.
        final int n9 = rasterizer.index * 2;
        canvas.drawText((char[]) b2.tertiary, n9, 2, n3, n8, paint3);
        paint3.setTypeface(typeface2);
    }

    @Override
    public final int getSize(final Paint paint, final CharSequence charSequence, final int n, final int n2, final Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(this.fontMetrics);
        // Line height is |descent - ascent|; ascent -40 and descent 10 give 50.
        final float scale = Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent) * 1.0f;
        final EmojiRasterizer rasterizer = this.rasterizer;
        final MetadataTable b = rasterizer.getMetadata();
        // offset returns 0 for an absent field, which is then read as 0.
        final int a = b.offset(14);
        short short1;
        if (a != 0) {
            short1 = ((ByteBuffer) b.buffer).getShort(a + b.position);
        }
        else {
            short1 = 0;
        }
        // scale converts stored units to pixels: line height 50 over a stored 100 gives 0.5; a
        // stored 0 gives an infinite or NaN scale under float division.
        this.scale = scale / short1;
        final MetadataTable b2 = rasterizer.getMetadata();
        final int a2 = b2.offset(14);
        if (a2 != 0) {
            ((ByteBuffer) b2.buffer).getShort(a2 + b2.position);
        }
        final MetadataTable b3 = rasterizer.getMetadata();
        final int a3 = b3.offset(12);
        short width = 0;
        if (a3 != 0) {
            width = ((ByteBuffer) b3.buffer).getShort(a3 + b3.position);
        }
        // A stored width of 80 at scale 0.5 gives 40; the float is cut toward zero and narrowed to
        // short.
        this.glyphWidth = (short) (int) (width * this.scale);
        // Copying the paint's ascent, descent, top and bottom into the caller's metrics keeps the
        // line height the same as plain text.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = this.fontMetrics.ascent;
            fontMetricsInt.descent = this.fontMetrics.descent;
            fontMetricsInt.top = this.fontMetrics.top;
            fontMetricsInt.bottom = this.fontMetrics.bottom;
        }
        return this.glyphWidth;
    }
}
