/*
 * Implements the drawing interface on an android.graphics.Canvas, turning each call into the
 * matching platform call on the current canvas field. Points arrive packed into a long: the x
 * float's bits sit in the high 32 bits and the y float's bits in the low 32, unpacked with
 * Float.intBitsToFloat. drawImageRect instead packs plain ints. The canvas starts as
 * CanvasHolder's shared canvas, and every draw goes to whatever the public field holds at call
 * time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

public final class CanvasDrawScope implements Canvas2 {
    /**
     * Public and mutable, so callers can point this scope at another canvas. The two Rects below
     * are scratch objects reused across drawImageRect calls.
     */
    public Canvas canvas = CanvasHolder.sharedCanvas;
    public Rect srcRect;
    public Rect dstRect;

    @Override
    public final void concatMatrix(float[] fArr) {
        // An identity matrix changes nothing, so the method returns early and allocates no Matrix.
        if (ComposeLayoutKt.isIdentity(fArr)) {
            return;
        }
        Matrix matrix = new Matrix();
        DataBinderMapperBase.setFrom(matrix, fArr);
        canvas.concat(matrix);
    }

    @Override
    public final void disableClipping() {
        ComposableSection.setClippingEnabled(canvas, false);
    }

    @Override
    public final void drawArc(float f, float f2, float f3, float f4, float f5, float f6, PaintWrapper paintWrapper) {
        canvas.drawArc(f, f2, f3, f4, f5, f6, false, paintWrapper.paint);
    }

    @Override
    public final void drawCircle(float f, long j, PaintWrapper paintWrapper) {
        // The center is unpacked from j, high 32 bits for x and low 32 bits for y, and f is the
        // radius.
        canvas.drawCircle(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), f, paintWrapper.paint);
    }

    @Override
    public final void drawImage(ImageRef image, long j, PaintWrapper paintWrapper) {
        canvas.drawBitmap(ComposeLayoutHelper.toBitmap(image), Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), paintWrapper.paint);
    }

    @Override
    public final void drawImageRect(ImageRef image, long j, long j2, long j3, PaintWrapper paintWrapper) {
        // Both scratch rects are created together on first use and overwritten on every later
        // call.
        if (srcRect == null) {
            srcRect = new Rect();
            dstRect = new Rect();
        }
        Canvas canvas = this.canvas;
        Bitmap bitmap = ComposeLayoutHelper.toBitmap(image);
        Rect rect = srcRect;
        // The source offset j and size j2 hold packed ints, not float bits. For example, j = (10
        // << 32) | 20 and j2 = (30 << 32) | 40 give a source rect from (10, 20) to (40, 60).
        rect.left = (int) (j >> 32);
        rect.top = (int) (j & 4294967295L);
        rect.right = ((int) (j2 >> 32)) + ((int) (j >> 32));
        rect.bottom = ((int) (j2 & 4294967295L)) + ((int) (j & 4294967295L));
        Rect rect2 = dstRect;
        // The destination always starts at (0, 0), with its width and height unpacked from j3 in
        // the same way.
        rect2.left = 0;
        rect2.top = 0;
        rect2.right = (int) (j3 >> 32);
        rect2.bottom = (int) (j3 & 4294967295L);
        canvas.drawBitmap(bitmap, rect, rect2, paintWrapper.paint);
    }

    @Override
    public final void drawLine(long j, long j2, PaintWrapper paintWrapper) {
        canvas.drawLine(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)),
                Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)), paintWrapper.paint);
    }

    @Override
    public final void drawPath(PathBuilder pathBuilder, PaintWrapper paintWrapper) {
        Canvas canvas = this.canvas;
        if (pathBuilder instanceof PathBuilder) {
            // Rect and path draws convert the wrapper with ScrollModifiers.toPaint, while the
            // other draws use the wrapper's paint field directly.
            canvas.drawPath(pathBuilder.androidPath, ScrollModifiers.toPaint(paintWrapper));
        } else {
            InternalErrors.fail("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void drawRect(float f, float f2, float f3, float f4, PaintWrapper paintWrapper) {
        canvas.drawRect(f, f2, f3, f4, ScrollModifiers.toPaint(paintWrapper));
    }

    @Override
    public final void drawRoundRect(float f, float f2, float f3, float f4, float f5, float f6, PaintWrapper paintWrapper) {
        canvas.drawRoundRect(f, f2, f3, f4, f5, f6, paintWrapper.paint);
    }

    @Override
    public final void enableClipping() {
        ComposableSection.setClippingEnabled(canvas, true);
    }

    @Override
    public final void restore() {
        // Canvas.restore throws when called more times than save or saveLayer, so calls must stay
        // balanced.
        canvas.restore();
    }

    @Override
    public final void rotate(float f) {
        canvas.rotate(f);
    }

    @Override
    public final void save() {
        canvas.save();
    }

    @Override
    public final void saveLayer(BoundsProvider boundsProvider, PaintWrapper paintWrapper) {
        canvas.saveLayer(boundsProvider.left, boundsProvider.top, boundsProvider.right, boundsProvider.bottom, paintWrapper.paint, 31);
    }

    @Override
    public final void scale(float f, float f2) {
        canvas.scale(f, f2);
    }

    @Override
    public final void translate(float f, float f2) {
        canvas.translate(f, f2);
    }

    @Override
    public final void clipPath(PathBuilder pathBuilder) {
        Canvas canvas = this.canvas;
        if (pathBuilder instanceof PathBuilder) {
            // The path clip always intersects with the current clip.
            canvas.clipPath(pathBuilder.androidPath, Region.Op.INTERSECT);
        } else {
            InternalErrors.fail("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void clipRect(float f, float f2, float f3, float f4, int i) {
        // Clip op 0 cuts the rectangle out of the clip (DIFFERENCE); every other value intersects.
        canvas.clipRect(f, f2, f3, f4, i == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
    }
}
