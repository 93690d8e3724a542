package unnamed;

import android.graphics.RectF;

/** A corner dimension, given the shape's bounds. */
public interface CornerDimension {
    float getSize(RectF bounds);
}
