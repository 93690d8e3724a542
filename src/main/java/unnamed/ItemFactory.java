/*
 * Builds a MeasuredItem for one item index, measuring its measurables once per index. Results are
 * stored in measureCache under that index, so later calls reuse the cached list.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemFactory {
    public static final MeasuredItem createMeasuredItem(final ItemProvider itemProvider, int index, long constraints, KeyList pinnedItemList, long placementOffset, Alignment.Vertical verticalAlignment, LayoutDirection layoutDirection, final int lane, final MeasureCache measureCache) {
        Orientation orientation3 = Orientation.Vertical;
        // The key comes from pinnedItemList at the same index.
        Object referenceKey = pinnedItemList.keyAt(index);
        List list = (List) measureCache.get(index);
        // The cache is keyed by index only, so a later call with other constraints still gets the
        // earlier measurements.
        if (list == null) {
            List measurables = itemProvider.getMeasurables(index);
            int size = measurables.size();
            List arrayList = new ArrayList(size);
            // On a miss each measurable is measured with the given constraints, keeping their
            // order.
            for (int k = 0; k < size; k++) {
                ListLike listLike = (ListLike) measurables.get(k);
                arrayList.add(listLike.measure(constraints));
            }
            measureCache.put(index, arrayList);
            list = arrayList;
        }
        return new MeasuredItem(index, lane, list, placementOffset, referenceKey, verticalAlignment, layoutDirection);
    }
}
