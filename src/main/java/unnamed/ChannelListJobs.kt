package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The chain list's fan collectors, started with the view model: [kind] 0 marks the channels of
 * newly registered fan programs as selected, 1 unmarks those of removed ones (as
 * ShortsChainCollector cases 0 and 1 do). The completion is the launcher's and is not kept.
 */
class ChannelListCollectJob(
    private val viewModel: ChannelListViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> FanCollectors.registerCollector.collect { codes: List<String> -> ChannelListViewModel.applyFilter(viewModel, codes, true) }
            else -> FanCollectors.deleteCollector.collect { codes: List<String> -> ChannelListViewModel.applyFilter(viewModel, codes, false) }
        }
    }
}

/** ChannelListViewModel.setIndex's job: the page the chain pager is on becomes [pageIndex] (lastPage). */
class ChannelIndexJob(
    private val viewModel: ChannelListViewModel,
    private val pageIndex: Int,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._lastPage.emit(pageIndex)
    }
}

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
