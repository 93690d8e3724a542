/*
 * Adds an arc inside a fixed rectangle to a path that lives in another coordinate space.
 * transformPath inverts the given matrix into the inherited matrix field, maps the path into local
 * space, appends the arc there, then maps the path back with the original matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathTransform {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void transformPath(Matrix matrix, Path path) {
        Matrix inverse = this.matrix;
        matrix.invert(inverse);
        path.transform(inverse);
        float right = this.right;
        float bottom = this.bottom;
        RectF rect = TMP_RECT;
        rect.set(left, top, right, bottom);
        // With forceMoveTo false, a straight line joins the path's last point to the arc's start.
        path.arcTo(rect, startAngle, sweepAngle, false);
        path.transform(matrix);
    }

    public static final RectF TMP_RECT = new RectF();
}
