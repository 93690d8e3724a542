/*
 * Holds snapshot state for a scrolling strip: the scroll offset, its maximum, an orientation and
 * the last bounds brought into view. updateBounds recomputes the maximum from the item and parent
 * sizes, scrolls the offset by the least amount that makes newly reported bounds visible, and then
 * clamps the offset into range. The state is saved and restored through a list saver.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class SwipeAnchorState {
    public static final androidx.compose.runtime.saveable.Saver Saver = androidx.compose.runtime.saveable.ListSaverKt.listSaver(new SaverFunction(29), new RestorerFunction(1));
    public final androidx.compose.runtime.MutableIntState anchorIndex;
    public androidx.compose.ui.geometry.Rect bounds;
    public long lastSize;
    public final androidx.compose.runtime.MutableState state;
    public final androidx.compose.runtime.MutableFloatState maxOffset;
    public final androidx.compose.runtime.MutableFloatState offset;

    /**
     * The offset starts at the given value and is not clamped until the first updateBounds call.
     */
    public SwipeAnchorState(Orientation orientation, float f) {
        this.offset = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(f);
        this.maxOffset = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.anchorIndex = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        this.bounds = androidx.compose.ui.geometry.Rect.Companion.getZero();
        this.lastSize = 0L; // TextRange.Zero, packed
        // Structural equality means that setting an equal orientation does not invalidate readers.
        this.state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(orientation, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void updateBounds(Orientation orientation, androidx.compose.ui.geometry.Rect newBounds, int itemSize, int parentSize) {
        // Largest allowed offset: parentSize 500 and itemSize 200 give 300. When itemSize exceeds
        // parentSize this value is negative, and the coerceIn below throws
        // IllegalArgumentException.
        float maxOffset = parentSize - itemSize;
        this.maxOffset.setValue(maxOffset);
        float x = newBounds.getLeft();
        float y = newBounds.getTop();
        androidx.compose.ui.geometry.Rect boundsProvider = this.bounds;
        // Scrolls only when the top-left corner differs from the last bounds handled; bounds whose
        // corner is unchanged are skipped even if their size changed.
        if (x != boundsProvider.getLeft() || y != boundsProvider.getTop()) {
            boolean isVertical = orientation == Orientation.Vertical;
            if (isVertical) {
                // From here on, x is the start along the scroll axis: the top when vertical, the
                // left otherwise.
                x = y;
            }
            float endBound = isVertical ? newBounds.getBottom() : newBounds.getRight();
            float currentOffset = this.offset.getValue();
            float viewportSize = itemSize;
            float viewportEnd = currentOffset + viewportSize;
            // Scroll just enough to bring the new bounds into the visible range
            float delta = endBound > viewportEnd || (x < currentOffset && endBound - x > viewportSize)
                    ? endBound - viewportEnd
                    : x < currentOffset && endBound - x <= viewportSize ? x - currentOffset : 0.0f;
            // Take offset 100 and itemSize 200, a window of 100..300. Bounds 350..400 end past the
            // window, so delta is 100 and the offset becomes 200. Bounds 50..120 start before the
            // window and fit in it, so delta is -50 and the offset becomes 50. Bounds 150..250
            // already fit, so delta is 0.
            this.offset.setValue(this.offset.getValue() + delta);
            this.bounds = newBounds;
        }
        androidx.compose.runtime.MutableFloatState progressState = this.offset;
        // Runs on every call, even when nothing scrolled, so a parent that shrank pulls the offset
        // back into 0..maxOffset.
        progressState.setFloatValue(kotlin.ranges.RangesKt.coerceIn(progressState.getFloatValue(), 0.0f, maxOffset));
        this.anchorIndex.setValue(itemSize);
    }
}
