package unnamed

import androidx.compose.ui.layout.Placeable

/**
 * Placement block of the zero-height layout in ComposeLambda32 (cases 16 and default): the content
 * hangs off the layout's line, shifted by the small offset horizontally; variant 2 puts it above the
 * line with the large offset as the gap, variant 4 below it.
 */
class OffsetPlacement(
    @JvmField val placeable: Placeable,
    @JvmField val largeOffset: Int,
    @JvmField val smallOffset: Int,
    @JvmField val variant: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            if (variant == 2) {
                placeable.placeRelative(smallOffset, -(placeable.height + largeOffset))
            } else {
                placeable.placeRelative(smallOffset, largeOffset)
            }
        }
    }
}
