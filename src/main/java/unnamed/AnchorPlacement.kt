package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.layout.Placeable

/** Places the measured child at the anchor offset [x] (kind 4). */
class AnchorPlacement(private val x: Int, private val kind: Int, private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(x, 0) }
    }
}
