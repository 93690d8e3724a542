package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Polls the channel until cancelled (the chat connection is down). */
class PollingBlock(
    private val viewModel: TvingTalkChannelViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.poll()
    }
}
