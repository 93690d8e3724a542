package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Hands a prepared-player event to the shorts screen through the view model's playEvents, which
 * the fragment's player handler collects (ShortsViewModel.onPlaybackChanged, [kind] 0).
 */
class SelectionTask(
    private val viewModel: ShortsViewModel,
    private val state: Prepared,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.playEvents.emit(state)
    }
}
