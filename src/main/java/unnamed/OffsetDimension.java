/*
 * Wraps another CornerDimension and shifts its size by a fixed offset, clamped at zero. Chains of
 * offsets are flattened in the constructor, so inner is never itself an OffsetDimension.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetDimension implements CornerDimension {
    public final CornerDimension inner;
    public final float offset;

    public OffsetDimension(float f, CornerDimension other) {
        // Nested offsets are folded into one offset on the innermost dimension
        while (other instanceof OffsetDimension) {
            // For example, new OffsetDimension(3, new OffsetDimension(2, d)) ends with inner d and
            // offset 5.
            f += ((OffsetDimension) other).offset;
            other = ((OffsetDimension) other).inner;
        }
        this.inner = other;
        this.offset = f;
    }

    @Override
    public final float getSize(RectF rectF) {
        // An inner size of 4 with an offset of -6 gives max(0, -2) = 0.
        return Math.max(0.0f, this.inner.getSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetDimension)) {
            return false;
        }
        OffsetDimension offsetDimension = (OffsetDimension) obj;
        // Because of the flattening, an offset of 3 on an offset of 2 on d compares equal to an
        // offset of 5 on d.
        return this.inner.equals(offsetDimension.inner) && this.offset == offsetDimension.offset;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, Float.valueOf(this.offset)});
    }
}
