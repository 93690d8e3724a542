package unnamed

import kotlin.jvm.internal.Ref

internal class TimeoutDrawAction(
    val positionedEntry: PositionedEntry,
    val offsetX: Int,
    val absoluteOffsetY: Int,
    val secondEntry: PositionedEntry,
    val secondOffsetX: Int,
    val secondOffsetY: Ref.IntRef,
) :
    Function1<
        AbstractPlaceable, Unit,
        > {
    /**
     * Places both entries on each call, first one then the second, in that order.
     */
    override fun invoke(p1: AbstractPlaceable) {
        AbstractPlaceable.placeRtlAware(
            p1,
            positionedEntry,
            offsetX,
            absoluteOffsetY,
        )
        // secondOffsetY is read at placement time, so later writes to the ref take effect.
        AbstractPlaceable.placeRtlAware(
            p1,
            secondEntry,
            secondOffsetX,
            secondOffsetY.element,
        )
    }
}
