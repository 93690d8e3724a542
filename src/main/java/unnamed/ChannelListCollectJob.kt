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
