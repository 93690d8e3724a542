/*
 * Places two measured children, first one then the other, at stored offsets when run as a
 * placement block; placeRelative mirrors x in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

internal class TimeoutDrawAction(
    val positionedEntry: Placeable,
    val offsetX: Int,
    val absoluteOffsetY: Int,
    val secondEntry: Placeable,
    val secondOffsetX: Int,
    val secondOffsetY: Ref.IntRef,
) :
    Function1<
        Placeable.PlacementScope, Unit,
        > {
    override fun invoke(p1: Placeable.PlacementScope) = with(p1) {
        positionedEntry.placeRelative(
            offsetX,
            absoluteOffsetY,
        )
        // The second child's y is read from the IntRef only when placement runs, so later writes
        // to it still apply.
        secondEntry.placeRelative(
            secondOffsetX,
            secondOffsetY.element,
        )
    }
}
