/*
 * Measures child layouts and reports a size that fits the largest child. Every child receives the
 * same incoming constraints. An empty list yields a 0×0 layout with an empty placement. One child
 * gives its own size and a single-child placement. More children are measured into a list that is
 * handed to a placement action.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import java.util.ArrayList;
import java.util.List;

public final class StackLayoutPolicy implements LayoutPolicy {
    public static final StackLayoutPolicy INSTANCE = new StackLayoutPolicy();

    @Override
    public final LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
        LayoutResult result;
        int size = measurables.size();
        if (size == 0) {
            result = scope.layout(0, 0, kotlin.collections.MapsKt.emptyMap(), EmptyPlacement.EMPTY);
        } else if (size != 1) {
            ArrayList arrayList = new ArrayList<>(measurables.size());
            int count = measurables.size();
            int maxWidth = 0;
            int maxHeight = 0;
            // Every child is measured; the layout takes the largest width and height.
            for (int i = 0; i < count; i++) {
                PlacedChild child = ((Measurable2) measurables.get(i)).measureChild(constraints);
                maxWidth = Math.max(maxWidth, child.width);
                maxHeight = Math.max(maxHeight, child.height);
                arrayList.add(child);
            }
            result = scope.layout(maxWidth, maxHeight, kotlin.collections.MapsKt.emptyMap(), new PlacementAction(0, arrayList));
        } else {
            // The single-child path skips the list and the max loop, e.g. a 120×40 child gives a
            // 120×40 layout.
            PlacedChild child = ((Measurable2) measurables.get(0)).measureChild(constraints);
            result = scope.layout(child.width, child.height, kotlin.collections.MapsKt.emptyMap(), new SingleChildAction(child, 1));
        }
        return result;
    }
}
