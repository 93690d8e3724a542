/*
 * A coroutine block that either joins a channel on the view model or, for any nonzero kind, stores
 * the channel in the view model's channel state and then refreshes messages. The two public
 * constructors differ by argument order. The channel-first constructor fixes kind at zero and so
 * joins. The view-model-first constructor takes its kind from the caller.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Joins or updates the channel: (channel, viewModel) for a chosen channel, (viewModel, channel) for an update. */
class ChannelBlock private constructor(
    private val viewModel: TvingTalkChannelViewModel,
    private val channel: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(channel: Any?, viewModel: TvingTalkChannelViewModel, completion: Continuation<*>?) : this(viewModel, channel, 0)
    constructor(viewModel: TvingTalkChannelViewModel, channel: Any?, completion: Continuation<*>?, kind: Int) : this(viewModel, channel, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) viewModel.joinChannel(channel) else {
            viewModel.channel.value = channel
            viewModel.refreshMessages()
        }
    }
}
