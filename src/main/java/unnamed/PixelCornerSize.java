package unnamed;

import android.graphics.RectF;

/** A corner size of a fixed number of pixels. */
public final class PixelCornerSize implements CornerExtent {
    public final float size;

    public PixelCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getSize(RectF bounds) {
        return size;
    }
}
