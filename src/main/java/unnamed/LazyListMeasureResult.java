/*
 * Carries one measured lazy-list pass: the item window, header and footer items, viewport offsets,
 * scroll state and the layout's MeasureResult, which receives every size, placement and alignment
 * call. copyWithScrollDelta tries to absorb a small scroll by shifting the placed items in place
 * and wrapping the same lists in a new result, so no new measure is needed. The short constructor
 * builds an empty horizontal result.
 */
package unnamed;

import kotlin.collections.EmptyList;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.layout.MeasureResult;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListMeasureResult implements MeasureResult {
    public final List window;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int crossAxisSize;
    public final Orientation orientation;
    public final int firstVisibleItemIndex;
    public final int firstVisibleItemScrollOffset;
    public final int reverseLayout;
    public final RunHolder firstItem;
    public final RunHolder lastItem;
    public final float scrollFraction;
    public final int viewportContentSize;
    public final boolean hasVisibleItems;
    public final LazyListLayoutState layoutState;
    public final MeasureResult delegate;
    public final boolean canScrollBackward;
    public final List headerItems;
    public final List footerItems;
    public final CoroutineContextProvider coroutineScope;
    public final Density density;
    public final long constraints;

    public LazyListMeasureResult(List list, int i, int i2, int i3, Orientation orientation3, int i4, int i5, int i6, RunHolder firstItem, RunHolder lastItem, float f, int i7, boolean z, LazyListLayoutState layoutState, MeasureResult delegate, boolean z2, List list2, List list3, CoroutineContextProvider coroutineScope, Density density, long j) {
        this.window = list;
        this.viewportStartOffset = i;
        this.viewportEndOffset = i2;
        this.crossAxisSize = i3;
        this.orientation = orientation3;
        this.firstVisibleItemIndex = i4;
        this.firstVisibleItemScrollOffset = i5;
        this.reverseLayout = i6;
        this.firstItem = firstItem;
        this.lastItem = lastItem;
        this.scrollFraction = f;
        this.viewportContentSize = i7;
        this.hasVisibleItems = z;
        this.layoutState = layoutState;
        this.delegate = delegate;
        this.canScrollBackward = z2;
        this.headerItems = list2;
        this.footerItems = list3;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.constraints = j;
    }

    @Override
    public final void placeChildren() {
        this.delegate.placeChildren();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override
    public final Function1 c() {
        return this.delegate.c();
    }

    @Override
    public final Function2 d() {
        return this.delegate.d();
    }

    @Override
    public final Function1 e() {
        return this.delegate.e();
    }

    // Shifts all items by the delta and returns a copy, or null when a full remeasure is needed.
    public final LazyListMeasureResult copyWithScrollDelta(int i) {
        // The delta is measured against the whole viewport span. With offsets 0 and 100, a delta
        // of 20 is a fraction of 0.2.
        int i2 = this.viewportStartOffset + this.viewportEndOffset;
        // The shortcut is refused when backward scrolling is allowed, the window is empty or there
        // is no first item. Returning null then asks the caller to measure again.
        if (!this.canScrollBackward && !this.window.isEmpty() && this.firstItem != null) {
            int i4 = this.viewportContentSize - i;
            // The content size left after the delta must fall within [0, span). Example: content
            // 50 with delta 20 leaves 30, which is accepted for a span of 100. Delta 60 leaves -10
            // and the method returns null.
            if (i4 >= 0 && i4 < i2) {
                float f = i2 != 0 ? (float) i / i2 : 0.0f;
                float f2 = this.scrollFraction - f;
                // The new fraction must lie strictly between -0.5 and 0.5. Example: scrollFraction
                // 0.3 minus 0.2 gives 0.1, which passes. 0.3 minus -0.3 gives 0.6, which fails.
                if (this.lastItem != null && !(f2 >= 0.5f) && !(f2 <= -0.5f)) {
                    RunHolder first = (RunHolder) CollectionMaxUtil.first(this.window);
                    RunHolder last = (RunHolder) CollectionMaxUtil.last(this.window);
                    int end = this.firstVisibleItemScrollOffset;
                    int start = this.firstVisibleItemIndex;
                    // The edge items need more room than the delta. For a positive delta,
                    // firstVisibleItemIndex minus the first item's offset and
                    // firstVisibleItemScrollOffset minus the last item's offset must both exceed
                    // it. For a negative delta, the same margins are measured from offset plus
                    // span and must exceed its size.
                    if (i < 0
                            ? Math.min(first.offset + i2 - start, last.offset + i2 - end) > -i
                            : Math.min(start - first.offset, end - last.offset) > i) {
                        // Items are shifted in place, and the new result reuses these same lists,
                        // so this result's items show the shifted offsets too.
                        int size = this.window.size();
                        for (int i8 = 0; i8 < size; i8++) {
                            ((RunHolder) this.window.get(i8)).shift(i);
                        }
                        int size2 = this.headerItems.size();
                        for (int i9 = 0; i9 < size2; i9++) {
                            ((RunHolder) this.headerItems.get(i9)).shift(i);
                        }
                        int size3 = this.footerItems.size();
                        for (int i10 = 0; i10 < size3; i10++) {
                            ((RunHolder) this.footerItems.get(i10)).shift(i);
                        }
                        // Items count as visible when they already were or when the delta is
                        // positive.
                        return new LazyListMeasureResult(this.window, this.viewportStartOffset, this.viewportEndOffset, this.crossAxisSize, this.orientation, this.firstVisibleItemIndex, this.firstVisibleItemScrollOffset, this.reverseLayout, this.firstItem, this.lastItem, f2, i4, this.hasVisibleItems || i > 0, this.layoutState, this.delegate, this.canScrollBackward, this.headerItems, this.footerItems, this.coroutineScope, this.density, this.constraints);
                    }
                }
            }
        }
        return null;
    }

    // Width in the high 32 bits, height in the low 32 bits.
    public final long getPackedSize() {
        MeasureResult delegate = this.delegate;
        // Masking the height stops a negative height from setting the width bits. Example: width 3
        // and height 5 give 0x0000000300000005.
        return (long) delegate.getWidth() << 32 | delegate.getHeight() & 0xffffffffL;
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    public LazyListMeasureResult(EmptyList list, int i, int i2, int i3, int i4, int i5, int i6, LazyListLayoutState layoutState, MeasureResult delegate, CoroutineContextProvider coroutineScope, Density density, long j) {
        // Defaults: no first or last item, zero fraction and content size, no visible items, no
        // backward scrolling, empty header and footer lists.
        this(list, i, i2, i3, Orientation.Horizontal, i4, i5, i6, null, null, 0.0f, 0, false, layoutState, delegate, false, EmptyList.INSTANCE, EmptyList.INSTANCE, coroutineScope, density, j);
    }
}
