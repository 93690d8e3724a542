package unnamed;

import androidx.compose.ui.layout.MeasureScope;

/**
 * offset 만큼 x축(reverse면 -x축)으로 이동하는 placement.
 */
public final class ShiftByOffset implements kotlin.jvm.functions.Function3 {
    public final float offset;
    public final boolean reverse;

    public ShiftByOffset(float offset, boolean reverse) {
        this.offset = offset;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        MeasureScope searchFetcher = (MeasureScope) p0;
        MeasurableBox measurableBox = (MeasurableBox) p1;
        long j = ((MathUtils) p2).value;
        searchFetcher.getClass();
        measurableBox.getClass();
        final MeasuredItem measuredItem = measurableBox.measure(j);
        int intOffset = searchFetcher.roundToPx(this.offset);
        // Reverse shifts left by the child's height plus the offset, e.g. height 40 and offset 8
        // px gives x = -48; otherwise x = 8.
        final int x = this.reverse ? (-measuredItem.height) - intOffset : intOffset;
        return searchFetcher.layout(0, 0, kotlin.collections.MapsKt.emptyMap(), new PlaceAction(x, 3, measuredItem));
    }
}
