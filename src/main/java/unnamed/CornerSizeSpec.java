package unnamed;

import android.graphics.RectF;

/** A corner size, given the shape's bounds. */
public interface CornerSizeSpec {
    float getCornerSize(RectF bounds);
}
