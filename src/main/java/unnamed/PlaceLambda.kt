package unnamed

import androidx.compose.ui.layout.Placeable

/** Places the measured child at the layout's origin (kind 14). */
class PlaceLambda(private val placeable: Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
