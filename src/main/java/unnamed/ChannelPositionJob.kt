package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * ChannelListViewModel.updatePosition's job: the item at [index] becomes the last position
 * (_lastPosition); [position] is the playback position the chain page reported with it.
 */
class ChannelPositionJob(
    private val viewModel: ChannelListViewModel,
    private val index: Int,
    private val position: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        com.ralromex.logger.TvingLog.d("ChannelListViewModel", "updatePosition index = $index position = $position")
        viewModel._lastPosition.emit(index)
    }
}
