/*
 * Wraps a DensityScope and answers every density, font-scale, look-ahead and unit-conversion query
 * by forwarding it to that delegate. The one exception is layout direction, which is fixed in the
 * constructor and returned from its own field. layout builds a MeasuredLayout itself, without the
 * delegate: it clamps each dimension to zero or more and range-checks it first.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DelegatingMeasureScope implements LayoutMeasureScope, DensityScope {
    public final DensityScope delegate;
    public final LayoutDirection layoutDirection;

    public DelegatingMeasureScope(DensityScope delegate, LayoutDirection layoutDirection) {
        this.delegate = delegate;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final float toDpFromSp(long value) {
        return delegate.toDpFromSp(value);
    }

    @Override
    public final long toSizeFromSize(long value) {
        return delegate.toSizeFromSize(value);
    }

    @Override
    public final float toDpFromPx(long value) {
        return delegate.toDpFromPx(value);
    }

    @Override
    public final long toSpFromDp(float value) {
        return delegate.toSpFromDp(value);
    }

    @Override
    public final float toDpFromInt(int value) {
        return delegate.toDpFromInt(value);
    }

    @Override
    public final float toDpFromSpFloat(float value) {
        return delegate.toDpFromSpFloat(value);
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public final boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }

    /**
     * This value comes from the constructor, not the delegate, so the scope can report a different
     * direction than the delegate it wraps.
     */
    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public final float toPxFromDp(float value) {
        return this.delegate.toPxFromDp(value);
    }

    @Override
    public final long toSpFromFloat(float value) {
        return this.delegate.toSpFromFloat(value);
    }

    @Override
    public final int roundToPx(long value) {
        return this.delegate.roundToPx(value);
    }

    @Override
    public final long toDpSize(long value) {
        return this.delegate.toDpSize(value);
    }

    @Override
    public final SizedContent layout(int width, int height, Map alignmentLines, Function1 placementBlock, Function1 rulers) {
        // Negative sizes are clamped to zero before the range test, so only values above the limit
        // can reach the failure branch.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // The mask 0xFF000000 keeps the top eight bits, and any bit set there means the value
        // needs more than 24 bits. For example, 16777215 (0xFFFFFF) passes, while 16777216
        // (0x1000000) has bit 24 set and goes to ArgumentChecks.fail.
        if (!((width & 0xFF000000) == 0 && (height & 0xFF000000) == 0)) {
          ArgumentChecks.fail("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // The result carries the clamped sizes, the alignment lines and the placement block, and
        // the last argument is always 0 here.
        return new MeasuredLayout(width, height, alignmentLines, placementBlock, 0);
    }

    @Override
    public final int roundDpToPx(float value) {
        return this.delegate.roundDpToPx(value);
    }
}
