/*
 * Coroutine body that forces the flag to false, waits three seconds and then sets it to
 * targetValue. If it is cancelled during the wait, the flag stays false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DelayedResetCoroutine(
    val state: MutableValue<Boolean>,
    val targetValue: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = false
        delay(3.seconds)
        state.value = targetValue
    }
}
