/*
 * Keeps a floating action button along with the scale and size used to draw its icon, and builds
 * that icon's matrix. The drawable is first fitted, centred, into a square of maxImageSize, then
 * scaled about the middle of that square.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Holds the button that FabAnimationListener animates and scales its image. */
public class FabController {
    public final FloatingActionButton view;
    public float imageMatrixScale = 1.0f;
    public int maxImageSize;

    public FabController(FloatingActionButton view) {
        this.view = view;
    }

    /** Fits the drawable into maxImageSize and scales it about the centre. */
    public final void calculateImageMatrix(float scale, Matrix matrix) {
        matrix.reset();
        Drawable drawable = view.getDrawable();
        // With no drawable, or while maxImageSize is still 0, the matrix stays the identity set by
        // reset.
        if (drawable != null && maxImageSize != 0) {
            RectF drawableBounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF imageBounds = new RectF(0, 0, maxImageSize, maxImageSize);
            matrix.setRectToRect(drawableBounds, imageBounds, Matrix.ScaleToFit.CENTER);
            // Example: a square icon fitted to 24×24 with scale 0.5 becomes 12×12, still centred
            // on (12, 12).
            matrix.postScale(scale, scale, maxImageSize / 2.0f, maxImageSize / 2.0f);
        }
    }
}
