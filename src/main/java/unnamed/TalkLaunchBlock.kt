/*
 * When run in a coroutine scope, it hands the launch event's message to the channel view model's
 * send.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TalkLaunchBlock(
    private val viewModel: TvingTalkChannelViewModel,
    private val event: LaunchEvent,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.send(event.message)
    }
}
