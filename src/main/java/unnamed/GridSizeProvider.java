/*
 * Answers grid-size questions from a LazyGridState, re-reading its layout info on every call so
 * results follow the latest layout. spanCount, firstItemId, hasItems and itemCount each read a
 * single value. estimatedColumnCount groups the visible items into lines and divides the viewport
 * extent by the average line extent.
 */
package unnamed;

import java.util.List;

public final class GridSizeProvider implements GridSizeSource {
    public final LazyGridState state;

    public GridSizeProvider(LazyGridState state) {
        this.state = state;
    }

    @Override
    public final int spanCount() {
        return state.layoutInfo().spanCount;
    }

    @Override
    public final int firstItemId() {
        // Takes the index of the first visible item, so at least one item must be visible.
        return ((GridItemInfo) ListUtils.firstItem(state.layoutInfo().visibleItems)).index;
    }

    /**
     * Viewport extent divided by the average line extent plus spacing, never below 1.
     */
    @Override
    public final int estimatedColumnCount() {
        LazyGridState state = this.state;
        boolean empty = state.layoutInfo().visibleItems.isEmpty();
        int itemsPerColumn = 0;
        // Returns 0, not 1, when nothing is visible.
        if (empty) {
            return 0;
        }
        GridLayoutInfo info = state.layoutInfo();
        Orientation orientation = info.orientation;
        Orientation vertical = Orientation.Vertical;
        // The viewport size is packed into one long: vertical grids use its low 32 bits,
        // horizontal grids its high 32 bits. Item sizes are read the same way below.
        int spanAxis = (int) (orientation == vertical ? info.viewportSize() & 0xffffffffL : info.viewportSize() >> 32);
        GridLayoutInfo lineInfo = state.layoutInfo();
        Orientation lineOrientation = lineInfo.orientation;
        List totalItems = lineInfo.visibleItems;
        boolean crossAxisSize = lineOrientation == vertical;
        if (!totalItems.isEmpty()) {
            int count = 0;
            int totalItemsPerColumn = 0;
            int uniqueColumns = 0;
            // Consecutive items that share a row (vertical) or column (horizontal) form one line,
            // and the line's extent is its largest item. Items whose line value is -1 are skipped.
            while (count < totalItems.size()) {
                GridItemInfo item = (GridItemInfo) totalItems.get(count);
                int currentValue = crossAxisSize ? item.row : item.column;
                if (currentValue == -1) {
                    count++;
                    continue;
                }
                int lineSize = 0;
                for (; count < totalItems.size(); count++) {
                    GridItemInfo other = (GridItemInfo) totalItems.get(count);
                    if ((crossAxisSize ? other.row : other.column) != currentValue) {
                        break;
                    }
                    lineSize = Math.max(lineSize,
                            (int) (crossAxisSize ? other.size & 0xffffffffL : other.size >> 32));
                }
                totalItemsPerColumn += lineSize;
                uniqueColumns++;
            }
            // Example: lines of 120 and 100 give 220 / 2 = 110; adding a spacing of 10 gives 120.
            // A viewport of 500 then yields 500 / 120 = 4.
            itemsPerColumn = totalItemsPerColumn / uniqueColumns + lineInfo.spacing;
        }
        if (itemsPerColumn != 0) {
            int columns = spanAxis / itemsPerColumn;
            if (columns >= 1) {
                return columns;
            }
        }
        // Falls back to 1 when the line extent is 0 or larger than the viewport.
        return 1;
    }

    @Override
    public final boolean hasItems() {
        return !state.layoutInfo().visibleItems.isEmpty();
    }

    @Override
    public final int itemCount() {
        return state.itemCount();
    }
}
