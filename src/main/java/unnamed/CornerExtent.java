package unnamed;

import android.graphics.RectF;

/** The size of one corner of a shape, given the shape's bounds. */
public interface CornerExtent {
    float getSize(RectF bounds);
}
