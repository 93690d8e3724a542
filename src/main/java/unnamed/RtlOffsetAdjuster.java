/*
 * BringIntoViewSpec that wraps another spec and reduces the values it passes on by an amount read
 * from offsetProvider.
 */
package unnamed;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;

public final class RtlOffsetAdjuster implements BringIntoViewSpec {
    public final Function0 offsetProvider;
    public final boolean isReversed;
    public final LayoutDirection layoutDirection;
    public final boolean reverseLayout;
    public final BringIntoViewSpec delegate;

    public RtlOffsetAdjuster(Function0 offsetProvider, boolean isReversed, LayoutDirection layoutDirection, boolean reverseLayout, BringIntoViewSpec delegate) {
        this.offsetProvider = offsetProvider;
        this.isReversed = isReversed;
        this.layoutDirection = layoutDirection;
        this.reverseLayout = reverseLayout;
        this.delegate = delegate;
    }

    @Override
    public final float calculateScrollDistance(float outerDelta, float centroidOffset, float pointerExtent) {
        // The provider is called on every calculation, so a changing size is picked up each time;
        // it must return a Number.
        int itemSize = ((Number) offsetProvider.invoke()).intValue();
        int isLayoutRtl = layoutDirection == LayoutDirection.Rtl ? 1 : 0;
        // RTL counts only when reverseLayout is false, and outerDelta is reduced when isReversed
        // equals that result. For example, with LTR, isReversed false and itemSize 40, outerDelta
        // 100 becomes 60 and pointerExtent 500 becomes 460.
        boolean isRtlLayout = !reverseLayout && isLayoutRtl != 0;
        if (isReversed == isRtlLayout) {
            outerDelta -= itemSize;
        }
        // pointerExtent is reduced by itemSize in every case, whatever the direction.
        return delegate.calculateScrollDistance(outerDelta, centroidOffset, pointerExtent - itemSize);
    }
}
