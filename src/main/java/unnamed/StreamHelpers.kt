/*
 * Provides a shared default scroll scope, motion scale and a density fixed at 1, plus helpers that
 * run an offset scroll and build a scrollable node.
 */
package unnamed

import kotlin.jvm.internal.Ref

@JvmField
val defaultScrollScope = IdleScrollScope()

@JvmField
val defaultMotionScale = DefaultMotionScale()

@JvmField
val defaultDensity = FixedDensity(1)

suspend fun scrollByOffset(scrollLogic: ScrollLogic, offset: Long): PackedOffset {
    // The scroll block gets this float ref; its value after scroll returns becomes the returned
    // offset.
    val consumed = Ref.FloatRef()
    scrollLogic.scroll(ScrollPriority.Default, ScrollAnimationBlock(scrollLogic, offset, consumed, null))
    return PackedOffset(scrollLogic.toOffset(consumed.element))
}

fun createScrollableNode(
    state: ScrollableStateHolder,
    orientation: ScrollOrientation,
    enabled: Boolean,
    reverseDirection: Boolean
): ModifierNode = ScrollableNode(state, orientation, enabled, reverseDirection)
