package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Work on the shorts screen's view model in its scope: kind 1 lets playback go on once the
 * screen's popup has closed (DispatchAction kind 26); kind 14 keeps the controls up while the
 * pager is dragged (PageChangeDispatcher), by cancelling their pending auto-hide.
 */
class ShortsViewModelBlock(
    private val kind: Int,
    completion: Continuation<*>?,
    private val viewModel: ShortsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> viewModel.setPlaybackEnabled(true)
            else -> viewModel.cancelHideJob()
        }
    }
}
