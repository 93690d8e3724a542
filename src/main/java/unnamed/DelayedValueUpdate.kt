// Library copy (served: androidx.glance:glance-appwidget): the body of InteractiveFrameClock.onNewAwaiters' launched frame (TimedValueOwner is that frame clock); kept out of the build.
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun delayedValueUpdate(
    startNanos: Ref.LongRef,
    endNanos: Ref.LongRef,
    owner: TimedValueOwner,
    target: Long,
) {
    // If the start is before the end, waits out the gap and publishes the provider's value;
    // otherwise it waits a frame and publishes target.
    if (startNanos.element < endNanos.element) {
        // Nanoseconds to milliseconds with truncation: a 2,500,000 ns gap waits 2 ms.
        val delayMs = (endNanos.element - startNanos.element) / 1_000_000

        delay(delayMs)

        val current = owner.valueProvider()
        owner.queue.enqueue { current }
        synchronized(owner.lock) {
            owner.currentValue = current
        }
    } else {
        ComposeScreen.awaitFrame()
        owner.queue.enqueue { target }
        synchronized(owner.lock) {
            owner.currentValue = target
        }
    }
}
