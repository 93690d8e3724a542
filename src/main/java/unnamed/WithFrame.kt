package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation

/** Waits for the next frame of this clock and runs [onFrame] with its time. */
fun MonotonicFrameClock?.withFrame(onFrame: (Long) -> Any?, completion: Continuation<*>): Any? {
    val clock = this ?: throw IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext.")
    return runSuspendStep(completion) { clock.withFrameNanos(onFrame) }
}
