/*
 * Lays out two children, the second below the first, for a slider whose offset lives in a
 * SliderHolder. The first child's height becomes the holder's extent, and the offset is clamped to
 * between minus that height and zero. The second child's height is limited to the space the first
 * leaves visible. Width is the wider child, coerced into the constraints, and height is always the
 * maximum height. Any kind other than 0 fills the maximum size and hands placement to
 * DispatchingLambda3.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;

public final class MeasurePolicyWrapper implements MeasurePolicy {

    public final int kind;

    public final Object state;

    public MeasurePolicyWrapper(Object state, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final SizedContent measure(MeasureScope searchFetcher, List measurables, long l) {

        if (kind == 0) {

            LayoutNode node = ((androidx.compose.ui.layout.Measurable) measurables.get(0)).measure(MathUtils.copyConstraints(l, 0, 0, 0, 0, 10));

            SliderHolder sliderHolder = (SliderHolder) this.state;

            int yVal = node.height;

            // The extent must be stored before the clamp below, which reads it as the lower bound.
            sliderHolder.extent.setValue(yVal);
            Number number = sliderHolder.pendingOffset;
            // A pending fraction becomes a pixel offset once, then is cleared. For example, height
            // 200 and 0.5 give -100.
            if (number != null) {
                sliderHolder.offsetState.setValue(-yVal * number.floatValue());
                sliderHolder.pendingOffset = null;
            }

            AnimatedOffsetState animatedOffsetState = sliderHolder.offsetState;

            float clampedOffset = kotlin.ranges.RangesKt.coerceIn(animatedOffsetState.getValue(), -(float) sliderHolder.extent.getValue(), 0.0f);
            animatedOffsetState.setValue(clampedOffset);

            int i = FloatMath.roundToInt(sliderHolder.offsetState.getValue());

            int yAdded = yVal + i;

            // Space left below the visible part of the first child, floored at 0. For example,
            // maxHeight 800, height 200 and offset -100 give 700.
            int b = MathUtils.maxHeight(l) - yAdded;
            int c;
            if (b < 0) {
                c = 0;
            } else {
                c = b;
            }

            LayoutNode within = ((androidx.compose.ui.layout.Measurable) measurables.get(1)).measure(MathUtils.copyConstraints(l, 0, 0, 0, c, 2));

            int maxWidth = Math.max(node.width, within.width);
            int resolvedWidth = kotlin.ranges.RangesKt.coerceIn(maxWidth, MathUtils.minWidth(l), MathUtils.maxWidth(l));

            int finalHeight = MathUtils.maxHeight(l);

            return searchFetcher.layout(resolvedWidth, finalHeight, kotlin.collections.MapsKt.emptyMap(), new LayoutLambda(within, node, i, 0));
        }

        int finalWidth = MathUtils.maxWidth(l);
        int finalHeight2 = MathUtils.maxHeight(l);

        return searchFetcher.layout(finalWidth, finalHeight2, kotlin.collections.MapsKt.emptyMap(), new DispatchingLambda3(19, measurables, this));
    }
}
