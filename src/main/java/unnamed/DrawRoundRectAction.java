/*
 * Draws a pill-shaped marker with the given size whose vertical centre sits on the top coordinate.
 * It uses a canvas roundRect when SharedHelpers.isUniformColor accepts the shape, and otherwise a
 * translated path. Returns Unit so it can serve as a Kotlin Function0.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawRoundRectAction
implements Function0 {
    public final long size;
    public final int widthScale;
    public final Canvas canvas;
    public final Paint paint;
    public final int left;
    public final float top;

    public DrawRoundRectAction(IndentedLeadingMarginSpan span, long size, int widthScale, Canvas canvas, Paint paint, int left, float top) {
        this.size = size;
        this.widthScale = widthScale;
        this.canvas = canvas;
        this.paint = paint;
        this.left = left;
        this.top = top;
    }

    @Override
    public final Object invoke() {
        int widthScale = this.widthScale;
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        long size = this.size;
        // A radius of half the height makes the short ends fully round; a height of 20 gives
        // radius 10 on every corner.
        float radius = SizeUtils.getHeight(size) / 2.0f;
        // same radius packed into both halves of the corner value
        long cornerRadius = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xFFFFFFFFL;
        ReadWriteValue roundRect;
        new RoundedRect(roundRect = SharedHelpers.fromCorners(ViewUtils.toRectFromCorners(0L, size), cornerRadius, cornerRadius, cornerRadius, cornerRadius));
        float left = this.left;
        Canvas canvas = this.canvas;
        Paint paint = this.paint;
        float top = this.top;
        // The path branch translates the canvas so the rectangle's top lands at top minus half its
        // height; save and restore keep that translation from leaking into later drawing.
        if (!SharedHelpers.isUniformColor(roundRect)) {
            AndroidPath path = PathUtils.createPath();
            AndroidPath.addRoundRect(path, roundRect);
            canvas.save();
            canvas.translate(left, top - roundRect.getHeight() / 2.0f);
            canvas.drawPath(path.path, paint);
            canvas.restore();
        } else {
            float cornerRadiusX = Float.intBitsToFloat((int) (roundRect.topLeftRadius >> 32));
            // Worked example: height 20, width 30, widthScale 2, left 5, top 50 draws from (5, 40)
            // to (65, 60). The x radius from the high 32 bits is used for both radii.
            canvas.drawRoundRect(left, top - roundRect.getHeight() / 2.0f, roundRect.getWidth() * widthScale + left, roundRect.getHeight() / 2.0f + top, cornerRadiusX,
                    cornerRadiusX, paint);
        }
        return Unit.INSTANCE;
    }
}
