/*
 * Suspends a launched effect until an observed lifecycle state is at least the target state.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** Waits (kind 24) until [holder]'s lifecycle state reaches [state]; relaunched when [state] changes. */
class EffectLambda(
    private val holder: androidx.compose.runtime.MutableState<Any?>,
    private val state: Lifecycle.State,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the current holder value and then each change; first ends the wait at
        // the first State at least state. For STARTED, CREATED is skipped and RESUMED passes.
        snapshotFlow { holder.value }.first { (it as? Lifecycle.State)?.isAtLeast(state) == true }
    }
}
