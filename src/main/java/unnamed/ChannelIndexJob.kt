package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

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
