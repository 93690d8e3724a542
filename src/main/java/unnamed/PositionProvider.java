package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** Places a popup next to its anchor; sizes and the offset are packed into longs. */
public interface PositionProvider {
    long calculatePosition(AnchorBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize);
}
