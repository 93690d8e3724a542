package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Tells the latest onOverlayChange (kind 4), once the host started, whether an overlay is on top or just below it. */
class OverlayEffect(
    private val belowIsOverlay: Boolean,
    private val isOverlay: Boolean,
    private val latestOverlayChange: State<*>,
    private val started: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (started.value == true) {
            (latestOverlayChange.value as (Any?) -> Any?).invoke(isOverlay || belowIsOverlay)
        }
    }
}
