/*
 * Draws either a bitmap scaled into a target rectangle, or two prepared text layouts with an
 * optional background box and edge effect. The constructor sets up three paints and density-based
 * outline and shadow sizes, and reads line spacing from the theme. Layouts, positions, colours and
 * edge type are public fields that must be set before draw. Edge types 1 to 4 give outline, drop
 * shadow, raised and depressed looks; any other value draws plain text.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextShadowRenderer {
    public int boundsLeft;
    public int boundsTop;
    public int boundsRight;
    public int boundsBottom;
    public StaticLayout textLayout;
    public StaticLayout edgeLayout;
    public int textLeft;
    public int textTop;
    public int textPaddingX;
    public Rect bitmapRect;
    public CharSequence text;
    public Layout.Alignment alignment;
    public Bitmap bitmap;
    public float linePosition;
    public int lineType;
    public int lineAnchor;
    public float horizontalPosition;
    public int horizontalAnchor;
    public float sizeFraction;
    public float bitmapHeight;
    public int foregroundColor;
    public int windowColor;
    public int backgroundColor;
    public int edgeColor;
    public int edgeType;
    public float defaultTextSize;
    public float textSize;
    public float bottomPadding;
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public final float outlineWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;

    public TextShadowRenderer(Context context) {
        TextPaint textPaint = new TextPaint();
        this.textPaint = textPaint;
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        Paint paint = new Paint();
        this.backgroundPaint = paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        Paint paint2 = new Paint();
        this.bitmapPaint = paint2;
        paint2.setAntiAlias(true);
        paint2.setFilterBitmap(true);
        // Converts two density-independent pixels to device pixels and rounds: densityDpi 480
        // gives 480 * 2 / 160 = 6.
        this.outlineWidth = Math.round((context.getResources().getDisplayMetrics().densityDpi * 2.0f) / 160.0f);
        int[] attrs = {android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier};
        // No AttributeSet or style is given, so values come from the context theme; the defaults
        // are 0 and 1.0, and the indices follow the attrs order.
        TypedArray attributes = context.obtainStyledAttributes(null, attrs, 0, 0);
        this.lineSpacingExtra = attributes.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = attributes.getFloat(1, 1.0f);
        attributes.recycle();
        // Shadow radius and offset both equal the outline width, for example 6 px at 480 dpi.
        this.shadowRadius = this.outlineWidth;
        this.shadowOffset = this.shadowRadius;
    }

    public final void draw(Canvas canvas, boolean drawText) {
        // Bitmap mode needs bitmapRect and bitmap set, since the getClass calls throw on null; the
        // null source rect scales the whole bitmap into bitmapRect.
        if (!drawText) {
            Rect rect = this.bitmapRect;
            rect.getClass();
            Bitmap bitmap = this.bitmap;
            bitmap.getClass();
            canvas.drawBitmap(bitmap, (Rect) null, rect, this.bitmapPaint);
            return;
        }
        StaticLayout layout = this.textLayout;
        StaticLayout edge = this.edgeLayout;
        // Text mode draws nothing until both layouts exist.
        if (layout == null || edge == null) {
            return;
        }
        // Saving lets restoreToCount undo the translation, so later users of the canvas are
        // unaffected.
        int save = canvas.save();
        canvas.translate(textLeft, textTop);
        if (Color.alpha(this.backgroundColor) > 0) {
            Paint paint = this.backgroundPaint;
            paint.setColor(this.backgroundColor);
            // The box spans the layout height and extends textPaddingX on both sides: a width of
            // 300 and padding of 10 give x from -10 to 310.
            canvas.drawRect(-textPaddingX, 0.0f, layout.getWidth() + textPaddingX, layout.getHeight(), paint);
        }
        int edgeType = this.edgeType;
        TextPaint paint = this.textPaint;
        if (edgeType == 1) {
            // Outline: stroke the edge layout first
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The style returns to FILL further down, so only the edge layout is stroked and the
            // text is filled over it.
            paint.setStrokeWidth(this.outlineWidth);
            paint.setColor(this.edgeColor);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            edge.draw(canvas);
        } else if (edgeType == 2) {
            // The shadow stays set on textPaint through the main layout draw and is cleared
            // afterwards.
            paint.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, this.edgeColor);
        } else if (edgeType == 3 || edgeType == 4) {
            // Raised (3) or depressed (4): light and dark shadows on opposite sides
            boolean raised = edgeType == 3;
            // -1 is opaque white: raised puts white up-left and the edge colour down-right, while
            // depressed swaps them; a radius of 6 gives an offset of 3.
            int firstColor = raised ? -1 : this.edgeColor;
            int secondColor = raised ? this.edgeColor : -1;
            float offset = this.shadowRadius / 2.0f;
            paint.setColor(this.foregroundColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setShadowLayer(this.shadowRadius, -offset, -offset, firstColor);
            edge.draw(canvas);
            // This second shadow stays set for the main layout draw that follows.
            paint.setShadowLayer(this.shadowRadius, offset, offset, secondColor);
        }
        paint.setColor(this.foregroundColor);
        paint.setStyle(Paint.Style.FILL);
        layout.draw(canvas);
        // Clearing the shadow keeps it from carrying into the next draw.
        paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        canvas.restoreToCount(save);
    }
}
