package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** The host's start (kind 5): the latest onStart gets the callback that marks the host started. */
class StartEffect(
    private val latestStart: State<*>,
    private val started: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (latestStart.value as (Any?) -> Any?).invoke(StartedFlag(16, started))
    }
}
