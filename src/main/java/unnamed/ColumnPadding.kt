package unnamed

import androidx.compose.runtime.getValue

/** The status card's spacing, side padding, handle height and close icon size, in dp. */
data class ColumnPadding(val itemSpacing: Float, val horizontalPadding: Float, val handleHeight: Float, val iconSize: Float) {
    companion object {
        /** Full screen in landscape gets more room; every other screen the compact paddings. */
        @JvmStatic fun forScreen(isFullScreen: Boolean, isLandscape: Boolean): ColumnPadding =
            if (isFullScreen && isLandscape) ColumnPadding(12f, 24f, 4f, 24f) else ColumnPadding(8f, 16f, 4f, 20f)
    }
}
