/*
 * Runs one step of scrolling toward the item at index while its dismissible animation advances,
 * sharing progress with the caller through Ref holders. It scrolls by the animated distance not
 * yet consumed and dismisses the animation at a list end or past the limit. It can also jump
 * nearer when far away, snap to the item once passed, or throw CancelException with the item's
 * offset once it is visible.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScrollDeltaLambda(
    val scroller: ItemScroller,
    val index: Int,
    val threshold: Float,
    val offsetRef: Ref.FloatRef,
    val stoppedRef: Ref.BooleanRef,
    val reverse: Boolean,
    val limit: Float,
    val countRef: Ref.IntRef,
    val margin: Int,
    val edge: Int,
    val resultRef: Ref.ObjectRef<*>
) : (Any) -> Any {

    override fun invoke(item: Any): Any {
        val gx = item as DismissibleItem
        val s = scroller
        val idx = index

        if (!ScrollChecks.isItemVisible(s, idx)) {
            // Limit the animated value to the threshold
            var target = threshold
            val curValue: Float
            // The target is capped at the threshold in the sign's direction: with threshold 50, a
            // current value of 30 gives 30 and a current value of 80 gives 50.
            if (target > 0f) {
                curValue = ((gx.valueState as AnimatedValue).value as Number).toFloat()
                if (!(curValue > target)) {
                    target = curValue
                }
            } else {
                curValue = ((gx.valueState as AnimatedValue).value as Number).toFloat()
                if (!(curValue < target)) {
                    target = curValue
                }
            }

            // offsetRef holds the distance already scrolled, so only the new part is requested.
            val delta = target - offsetRef.element
            val clamped = s.scrollBy(delta)

            if (!ScrollChecks.isItemVisible(s, idx) && !ScrollChecks.hasPassedTarget(reverse, s, idx, edge)) {
                // A partial scroll means the list hit an end, so the animation is dismissed and
                // the stopped flag is cleared.
                if (delta != clamped) {
                    gx.dismiss()
                    stoppedRef.element = false
                    return Unit
                }
                offsetRef.element += delta

                val lim = limit
                if (reverse) {
                    if (((gx.valueState as AnimatedValue).value as Number).toFloat() > lim) {
                        gx.dismiss()
                    }
                } else {
                    if (((gx.valueState as AnimatedValue).value as Number).toFloat() < -lim) {
                        gx.dismiss()
                    }
                }

                val cnt = countRef.element
                val mg = margin
                if (reverse) {
                    // After two or more steps, a far target triggers a jump to within margin
                    // items: with idx 20, first index 10 and margin 3 in reverse, it jumps to 17.
                    if (cnt >= 2) {
                        if (idx - s.firstIndex() > mg) {
                            s.jumpTo(idx - mg, 0)
                        }
                    }
                } else {
                    if (cnt >= 2) {
                        if (s.firstIndex() - idx > mg) {
                            s.jumpTo(mg + idx, 0)
                        }
                    }
                }
            }
        }

        // Once the target is passed, the scroller snaps to it with the edge offset and stops.
        if (ScrollChecks.hasPassedTarget(reverse, s, idx, edge)) {
            s.jumpTo(idx, edge)
            stoppedRef.element = false
            gx.dismiss()
            return Unit
        }
        if (ScrollChecks.isItemVisible(s, idx)) {
            val offset = s.offsetOf(idx)
            // The visible item's offset is thrown together with resultRef's config, which ends the
            // enclosing scroll with that result.
            throw CancelException(offset, resultRef.element as Config)
        }

        return Unit
    }
}
