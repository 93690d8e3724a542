package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The player detail view model's launched jobs: kind 10 emits [value] (a PlayerEvent) to its
 * player events; kind 12 publishes the auth gate of [value] (the stream answer's MediaInfo2).
 */
class PlayerDetailViewModelJob(
    private val viewModel: PlayerDetailViewModel,
    private val value: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            10 -> viewModel.playerEvents.emit(value as PlayerEvent)
            else -> viewModel.authGateStateFlow.emit(viewModel.toAuthGate(value as MediaInfo2?))
        }
    }
}
