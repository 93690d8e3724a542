package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The chat connection is back: the poll's state is cleared and the list read once more. */
class StopBlock(
    private val viewModel: TvingTalkChannelViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stopPolling()
    }
}
