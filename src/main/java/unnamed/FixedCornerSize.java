/*
 * Corner size that ignores the bounds and returns the value given at construction. Equality
 * compares that float with ==, and hashCode hashes it as a boxed Float, so two instances built
 * with 2.5F are equal and share a hash.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSizeSpec {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        return size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FixedCornerSize)) {
            return false;
        }
        FixedCornerSize other = (FixedCornerSize) o;
        return size == other.size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(size)});
    }
}
