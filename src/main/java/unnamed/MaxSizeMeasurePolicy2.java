/*
 * Layout measure policy that sizes a container to its largest child in each dimension. b measures
 * every child with the incoming constraints and records the largest width and height as one packed
 * long in the shared size holder. It then lays out with the collected placeables. The four
 * intrinsic methods each return the largest child intrinsic for the given size, or 0 with no
 * children. lookaheadMeasured is set by the first lookahead pass, and from then on ordinary passes
 * no longer overwrite the recorded size.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy2 implements w98 {
    public boolean lookaheadMeasured;
    public final SizeHolder sizeHolder;

    public MaxSizeMeasurePolicy2(SizeHolder sizeHolder) {
        this.sizeHolder = sizeHolder;
    }

    @Override
    public final int a(IntrinsicScope intrinsicScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        // Starting from the first child means the maximum needs no sentinel. a, c, d and e share
        // this shape over the min-width, max-width, min-height and max-height intrinsics.
        int w = ((MeasurableBox) list.get(0)).intrinsicWidthMin(i);
        int size = list.size();
        for (int i2 = 1; i2 < size; i2++) {
            int w2 = ((MeasurableBox) list.get(i2)).intrinsicWidthMin(i);
            if (w2 > w) {
                w = w2;
            }
        }
        return w;
    }

    // Measures every child, sizes to the largest one and publishes that size.
    @Override
    public final x98 b(MeasureScope searchFetcher, List list, long j) {
        r59 size = this.sizeHolder.size;
        ArrayList arrayList = new ArrayList(list.size());
        int count = list.size();
        int width = 0;
        int height = 0;
        // Every child gets the same constraints j. For example, children of 40x10 and 20x30 give
        // width 40 and height 30.
        for (int i2 = 0; i2 < count; i2++) {
            tka placeable = ((MeasurableBox) list.get(i2)).measure(j);
            width = Math.max(width, placeable.a);
            height = Math.max(height, placeable.b);
            arrayList.add(placeable);
        }
        // Width goes in the high 32 bits and height in the low 32 bits. The height is masked so a
        // negative value cannot spread into the width bits, so 40x30 packs to (40 << 32) | 30.
        if (searchFetcher.isLookingAhead()) {
            this.lookaheadMeasured = true;
            ((AnimatedValue) size).setValue(new LongValue(height & 0xffffffffL | (long) width << 32));
        } else if (!this.lookaheadMeasured) {
            ((AnimatedValue) size).setValue(new LongValue(height & 0xffffffffL | (long) width << 32));
        }
        // No alignment lines are reported; placement is left to ListForEachLambda over the
        // placeables in child order.
        return searchFetcher.layout(width, height, kotlin.collections.MapsKt.emptyMap(), new ListForEachLambda(0, arrayList));
    }

    @Override
    public final int c(IntrinsicScope intrinsicScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int l = ((MeasurableBox) list.get(0)).intrinsicWidthMax(i);
        int size = list.size();
        for (int i2 = 1; i2 < size; i2++) {
            int l2 = ((MeasurableBox) list.get(i2)).intrinsicWidthMax(i);
            if (l2 > l) {
                l = l2;
            }
        }
        return l;
    }

    @Override
    public final int d(IntrinsicScope intrinsicScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int c = ((MeasurableBox) list.get(0)).intrinsicHeightMin(i);
        int size = list.size();
        for (int i2 = 1; i2 < size; i2++) {
            int c2 = ((MeasurableBox) list.get(i2)).intrinsicHeightMin(i);
            if (c2 > c) {
                c = c2;
            }
        }
        return c;
    }

    @Override
    public final int e(IntrinsicScope intrinsicScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int T = ((MeasurableBox) list.get(0)).intrinsicHeightMax(i);
        int size = list.size();
        for (int i2 = 1; i2 < size; i2++) {
            int T2 = ((MeasurableBox) list.get(i2)).intrinsicHeightMax(i);
            if (T2 > T) {
                T = T2;
            }
        }
        return T;
    }
}
