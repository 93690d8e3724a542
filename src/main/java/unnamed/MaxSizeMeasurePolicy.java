/*
 * Compose measure policy that measures all children with the same constraints and reports the
 * largest width and height; the measured children go in order to ListActionFunction, which is
 * passed as the placement block.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import java.util.ArrayList;
import java.util.List;

// Measures every child and takes the largest size; with no children the minimum constraints are used.
public final class MaxSizeMeasurePolicy implements SizingPolicy {
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int minWidth = 0;
        int minHeight = 0;
        for (int i = 0; i < measurables.size(); i++) {
            // Width and height are maximised separately, so a 100x10 child and a 10x100 child give
            // a 100x100 layout.
            MeasuredChild placed = ((Measurable2) measurables.get(i)).measure(constraints);
            minWidth = Math.max(minWidth, placed.width);
            minHeight = Math.max(minHeight, placed.height);
            arrayList.add(placed);
        }
        if (measurables.isEmpty()) {
            minWidth = MathUtils.minWidth(constraints);
            minHeight = MathUtils.minHeight(constraints);
        }
        // No alignment lines are reported.
        return scope.layout(minWidth, minHeight, kotlin.collections.MapsKt.emptyMap(), new ListActionFunction(0, arrayList));
    }
}
