/*
 * Gives paging figures for a lazy layout from LayoutState3, widening the visible range by
 * spanCount items on each side.
 */
package unnamed;

public final class ScrollPager implements PagerMetrics {
    public final LayoutState3 layoutManager;
    public final int spanCount;

    public ScrollPager(LayoutState3 layoutManager, int spanCount) {
        super();
        this.layoutManager = layoutManager;
        this.spanCount = spanCount;
    }

    @Override
    public final int getLastVisibleIndex() {
        LayoutState3 layoutManager = this.layoutManager;
        // Index of the last visible item plus spanCount, capped at the last item; e.g. last
        // visible 40, spanCount 3 and 42 items give min(41, 43) = 41.
        int actualIndex = Math.min(layoutManager.getTotalItemCount() - 1,
                ((RunHolder) (VisibleItem) ListUtils2.last(layoutManager.getLayoutInfo().visibleItems)).index + this.spanCount);
        return actualIndex;
    }

    @Override
    public final int getItemCount() {
        return this.layoutManager.getTotalItemCount();
    }

    @Override
    public final int getRemaining() {
        int index = this.layoutManager.firstVisibleIndex;
        // First visible index minus spanCount, floored at 0; e.g. 2 with spanCount 3 gives 0.
        return Math.max(0, index - this.spanCount);
    }

    @Override
    public final int getPageCount() {
        LayoutState3 layoutManager = this.layoutManager;
        if (layoutManager.getLayoutInfo().visibleItems.size() == 0) {
            return 0;
        }
        int axisOffset = AssertUtil.getAxisOffset(layoutManager.getLayoutInfo());
        LayoutState3 layoutManager2 = this.layoutManager;
        int dividerOffset = layoutManager2.getLayoutInfo().itemSpacing + layoutManager2.getLayoutInfo().itemSize;
        // A zero sum of item size and spacing would divide by zero, so one page is reported
        // instead.
        if (dividerOffset == 0) {
            return 1;
        }
        // Number of whole item steps in the axis offset, at least 1; e.g. offset 1000, item size
        // 300 and spacing 20 give 1000/320 = 3.
        int pageCount = axisOffset / dividerOffset;
        if (pageCount < 1) {
            pageCount = 1;
        }
        return pageCount;
    }

    @Override
    public final boolean hasItems() {
        if (!this.layoutManager.getLayoutInfo().visibleItems.isEmpty()) {
            return true;
        }
        return false;
    }
}
