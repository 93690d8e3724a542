package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The out-stream ad screen's collectors (OutStreamAdFragment.onViewCreated): kind 1 shows the ad
 * player's status (playing while running or resumed), kind 3 its completion.
 */
class CollectBlock(
    private val fragment: OutStreamAdFragment,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = fragment.stateFlows
        if (kind == 1) {
            fragment.adPlayer.status.collect { status ->
                state.playing.value = status == RunningStatus || status == ResumedStatus
                state.loading.value = false
            }
        } else {
            fragment.adPlayer.isCompleted.collect { completed -> state.finished.value = completed }
        }
    }
}
