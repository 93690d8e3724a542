/*
 * Feeds each incoming item's value into the stepper or applyDelta, passing only the change since
 * the previous call. The shared target reference holds the value already applied, so invocations
 * on one instance build on each other's updates. A nonzero mode steps through source and checks
 * how much was consumed; mode zero applies deltas directly and dismisses once the amount is
 * reached.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class ProgressUpdater(
    private val amount: Float,
    private val target: Ref.FloatRef,
    private val source: FloatStepper,
    private val callback: (Float) -> Unit,
    private val mode: Int
) : (DismissibleItem) -> Unit {
    override operator fun invoke(item: DismissibleItem) {
        if (mode != 0) {
            // Step by the clamped delta; stop once the step was not fully consumed or the value was clamped
            val current = calculateReduceValue(item.value, amount)
            val epsilon = current - target.element
            val delta = try {
                source.step(epsilon)
            } catch (e: CancellationException) {
                item.dismiss()
                0f
            }

            callback(delta)
            // For example, target 0, current 6 and a step returning 5 leave a gap of 1 over 0.5,
            // so the item is dismissed and target becomes 5.
            if (abs(epsilon - delta) > 0.5f || current != item.value) {
                item.dismiss()
            }
            target.element += delta
            return
        }

        val value = abs(item.value)
        val max = abs(amount)
        if (value >= max) {
            val newTarget = calculateReduceValue(item.value, amount)
            applyDelta(item, source, callback, newTarget - target.element)
            item.dismiss()
            target.element = newTarget
        } else {
            // For example, target 4 and value 10 apply a delta of 6, then target becomes 10.
            applyDelta(item, source, callback, item.value - target.element)
            target.element = item.value
        }
    }
}
