package unnamed

import androidx.compose.ui.unit.LayoutDirection

/** Offset of a spaced group inside the room left over, for a layout direction. */
fun interface SpacedAlignment {
    fun align(size: Int, layoutDirection: LayoutDirection): Int
}
