/*
 * Coroutine body that picks visibility from its inputs: inactive hides, forced shows, and an
 * earlier auto-hide keeps the view hidden. Otherwise it shows the view and, unless skipDelay is
 * set, hides it again after five seconds.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoHideVisibilityCoroutine(
    val isActive: Boolean,
    val visibleState: MutableValue<Boolean>,
    val isForced: Boolean,
    val pendingState: MutableValue<Boolean>,
    val skipDelay: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isActive) {
            visibleState.value = false
        } else if (isForced) {
            visibleState.value = true
        } else if (pendingState.value) {
            visibleState.value = false
        } else {
            visibleState.value = true
            if (!skipDelay) {
                // Hide again after five seconds and remember that it was auto-hidden
                delay(5000L)
                visibleState.value = false
                // Setting this last makes every later run take the pendingState branch and stay
                // hidden.
                pendingState.value = true
            }
        }
    }
}
