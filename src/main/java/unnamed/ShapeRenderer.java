/*
 * Contract for content that reports its bounds into a RectF under a Matrix and draws itself on a
 * Canvas with a matrix, an int value and options.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeRenderer extends RenderContent
{
    void applyBounds(final RectF bounds, final Matrix matrix, final boolean flag);
    
    void draw(final Canvas canvas, final Matrix matrix, final int value, final RenderOptions options);
}
