/*
 * Holds one scrollable's settings and drives its scroll and fling handling. Offsets and velocities
 * travel as packed Longs holding two float bit patterns, x in the high 32 bits and y in the low
 * 32, and the axis helpers convert between that form and one float for the current orientation.
 * dispatchScroll splits each delta between the nested parent's pre-scroll, this scroller and the
 * parent's post-scroll, while fling runs its block inside scrollState.scroll.
 */
package unnamed

import android.view.ViewTreeObserver
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.atan2

public class GestureState constructor(
    public var scrollState: ScrollState2,
    public var flingBehavior: NestedFlingBehavior?,
    public var scrollSource: ScrollSource?,
    public var orientation: Orientation3,
    public var reverseDirection: Boolean,
    public var layoutHolder: NestedScrollDelegate,
    public val scrollViewHolder: ScrollViewHolder,
    public val velocityConverter: VelocityConverter,
) {

    /**
     * True only while fling runs, and cleared even if the fling throws.
     */
    public var isFlinging: Boolean = false
    public var sequence: Int = 1

    public var axisScroller: FloatStepper = StepperDefaults.initialStepper
    public val scrollCallback: ScrollCallback = ScrollCallback(this)
    public val scrollAction: MultiCaseLambda = MultiCaseLambda(this, 21)

    /**
     * A null flingBehavior counts as not animating, so the result then depends only on the scroll
     * state.
     */
    public fun canScrollNested(): Boolean =
        scrollState.canScrollForward() || scrollState.canScrollBackward() ||
            (flingBehavior as NestedFlingEffect?)?.isAnimating() == true

    public suspend fun fling(offset: Long): PackedVelocity {
        // The fling block may overwrite this holder, which starts at offset; its last value
        // becomes the returned velocity.
        val result = Ref.LongRef()
        result.element = offset
        isFlinging = true
        try {
            runInScope(ScrollPriority.Default, FlingScrollBlock(this, result, offset, null))
        } finally {
            isFlinging = false
        }
        return PackedVelocity(result.element)
    }

    public suspend fun settleFling(velocity: Long, checkSource: Boolean) {
        // With checkSource set, a PlatformScrollSource skips settling entirely.
        if (checkSource && scrollSource is PlatformScrollSource) return
        // Keep only the velocity along the scroll axis
        val available = PackedVelocity.copy(0.0f, 0.0f, if (orientation == Orientation3.Horizontal) 1 else 2, velocity)
        val block = ScrollBehaviorBlock(this, null)
        val effect = flingBehavior
        // A fling effect takes over only when nested scrolling is possible; otherwise the block
        // consumes the velocity directly.
        if (effect != null && canScrollNested()) {
            (effect as NestedFlingEffect).absorbVelocity(available, block)
            return
        }
        block(available)
    }

    public fun dispatchScroll(scope: FloatStepper, offset: Long, source: Int): Long {
        // Without a dispatcher or parent, nothing is pre-consumed and the full offset stays
        // available.
        val preConsumed = layoutHolder.nestedScrollDispatcher?.findParent()?.preScroll(source, offset) ?: 0L
        val available = OffsetMath.minus(offset, preConsumed)
        val axisOffset = OffsetMath.copy(if (orientation == Orientation3.Horizontal) 1 else 2, available, 0.0f)
        // Reversal is applied before and after scrollBy, so the scroller works in its own
        // direction while consumed stays in the caller's direction.
        val consumed = reverseOffsetIfNeeded(
            toOffsetOnAxis(scope.scrollBy(toFloatOnAxis(reverseOffsetIfNeeded(axisOffset))))
        )
        if (scrollViewHolder.isAttached) {
            val viewTreeObserver: ViewTreeObserver =
                (NodeViews.requireView(scrollViewHolder) as ComposeHostView).viewTreeObserver
            // Notify the hosting view's scroll-changed listeners through the hidden dispatch method
            try {
                // The reflected method is looked up once and cached on ComposeHostView; any
                // exception here is ignored so scrolling continues.
                if (ComposeHostView.dispatchOnScrollChangedMethod == null) {
                    val declaredMethod = viewTreeObserver.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                    declaredMethod.isAccessible = true
                    ComposeHostView.dispatchOnScrollChangedMethod = declaredMethod
                }
                val method: Method? = ComposeHostView.dispatchOnScrollChangedMethod
                method?.invoke(viewTreeObserver)
            } catch (e: Exception) {
            }
        }
        val left = OffsetMath.minus(available, consumed)
        val postConsumed = layoutHolder.nestedScrollDispatcher?.findParent()?.postScroll(source, consumed, left) ?: 0L
        // Returns everything consumed in this pass: parent pre-scroll, own scroll and parent
        // post-scroll.
        return OffsetMath.plus(OffsetMath.plus(preConsumed, consumed), postConsumed)
    }

    public fun reverseIfNeeded(offset: Float): Float {
        return if (reverseDirection) offset * -1.0f else offset
    }

    public fun reverseOffsetIfNeeded(offset: Long): Long {
        return if (reverseDirection) {
            OffsetMath.times(-1.0f, offset)
        } else {
            offset
        }
    }

    public suspend fun runInScope(priority: ScrollPriority, function: Function2<Any?, Any?, Any?>) {
        scrollState.scroll(priority, MultiCaseSuspendLambda2(this, function, null, 16))
    }

    public fun toFloatOnAxis(offset: Long): Float {
        return java.lang.Float.intBitsToFloat(
            (if (orientation == Orientation3.Horizontal) offset shr 32 else offset and 0xFFFFFFFFL).toInt()
        )
    }

    public fun toOffsetOnAxis(offset: Float): Long {
        // Zero short-circuits to 0L; otherwise the float's bits go in the high half for horizontal
        // and the low half for vertical, with the other half zero.
        if (offset == 0.0f) return 0L
        return if (orientation == Orientation3.Horizontal) {
            offset.toRawBits().toLong() shl 32 or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
        } else {
            0.0f.toRawBits().toLong() shl 32 or (offset.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }

    // Returns the component along the orientation axis when the offset points mainly along that axis, else 0
    public fun axisLockedValue(offset: Long): Float {
        // Example: x 3 and y 4 give an angle near 0.93 rad, at least pi/4, so Vertical returns 4
        // and Horizontal returns 0; an exact diagonal counts as vertical.
        val yBits = (offset and 0xFFFFFFFFL).toInt()
        val absY = abs(Float.fromBits(yBits))
        val xBits = (offset shr 32).toInt()
        val angle = atan2(absY, abs(Float.fromBits(xBits))).toDouble()
        if (angle >= Math.PI / 4) {
            return if (orientation == Orientation3.Vertical) Float.fromBits(yBits) else 0.0f
        }
        return if (orientation == Orientation3.Horizontal) Float.fromBits(xBits) else 0.0f
    }

}
