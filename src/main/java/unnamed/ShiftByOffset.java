/*
 * Layout lambda that measures its child against the given constraints, reports a 0 by 0 layout and
 * places the child through OffsetPlacement with 0 and a computed shift.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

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
        Measurable measurableBox = (Measurable) p1;
        searchFetcher.getClass();
        measurableBox.getClass();
        final Placeable measuredItem = ComposeJavaBridge.measure(measurableBox, p2);
        // The offset is rounded to whole pixels in the scope's density before use.
        int intOffset = ComposeJavaBridge.roundToPx(searchFetcher, this.offset);
        // In reverse the shift is minus the child's measured height minus the offset: height 30
        // and offset 8 px give -38; otherwise it is just 8.
        final int x = this.reverse ? (-measuredItem.getHeight()) - intOffset : intOffset;
        return searchFetcher.layout(0, 0, kotlin.collections.MapsKt.emptyMap(), new OffsetPlacement(measuredItem, 0, x, 4));
    }
}
