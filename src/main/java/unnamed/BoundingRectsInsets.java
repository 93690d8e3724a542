/*
 * Window-insets wrapper that answers bounding-rectangle queries through the wrapped platform
 * WindowInsets, either respecting or ignoring visibility. It first converts the given type mask
 * with InsetsTypes.toPlatformType. refresh does nothing, and the second constructor builds from
 * another instance through the superclass.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class BoundingRectsInsets extends PlatformInsetsImpl {
    public BoundingRectsInsets(cvg owner, WindowInsets windowInsets) {
        super(owner, windowInsets);
    }

    @Override
    public List<Rect> boundingRects(int i) {
        return insets.getBoundingRects(InsetsTypes.toPlatformType(i));
    }

    @Override
    public List<Rect> boundingRectsIgnoringVisibility(int i) {
        return insets.getBoundingRectsIgnoringVisibility(InsetsTypes.toPlatformType(i));
    }

    @Override
    public void refresh() {
    }

    public BoundingRectsInsets(cvg owner, BoundingRectsInsets other) {
        super(owner, other);
    }
}
