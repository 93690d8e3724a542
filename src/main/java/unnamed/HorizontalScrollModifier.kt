/*
 * Lets a child measure wider than the incoming maximum when its intrinsic width needs it, then
 * reports a width clamped to that maximum and places the child through ContentLambda17.
 */
package unnamed

import kotlin.math.min

data class HorizontalScrollLayoutModifier(
    val scrollerPosition: SwipeAnchorState,
    val cursorOffset: Int,
    val transformedText: TextHolder,
    val textLayoutResultProvider: () -> Any?
) : LayoutModifier {

    override fun MeasureScope.measure(
        measurable: Measurable2,
        constraints: Long
    ): MeasureResult {
        // Only an intrinsic width strictly below maxWidth keeps the original constraints; an equal
        // or wider one gets the copied constraints.
        val childConstraints = if (measurable.maxIntrinsicWidth(MathUtils.maxHeight(constraints)) < MathUtils.maxWidth(constraints)) {
            constraints
        } else {
            MathUtils.copy(constraints, 0, Int.MAX_VALUE, 0, 0, 13)
        }

        val placeable = measurable.measure(childConstraints)
        val width = min(placeable.width, MathUtils.maxWidth(constraints))

        return layout(
            width,
            placeable.height,
            ContentLambda17(
                this@HorizontalScrollLayoutModifier,
                this,
                placeable,
                width,
                2
            )
        )
    }

}
