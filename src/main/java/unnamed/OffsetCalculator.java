package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Popup positioner: x comes from the anchor's left edge, y places the popup's bottom at the
 * provided size value.
 */
public final class OffsetCalculator implements PositionProvider {
    public final ValueProvider2 lazySize;

    public OffsetCalculator(ValueProvider2 lazySize) {
        this.lazySize = lazySize;
    }

    @Override
    public final long calculatePosition(AnchorBounds anchorBounds, long intSize, LayoutDirection layoutDirection, long popupContentSize) {
        anchorBounds.getClass();
        layoutDirection.getClass();
        int left = anchorBounds.left;
        // x in the high 32 bits, y in the low 32 bits
        return ((Number) this.lazySize.getValue()).intValue() - (int) (popupContentSize & 4294967295L) & 4294967295L | (long) left << 32;
    }
}
