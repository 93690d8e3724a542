package unnamed

/** The live player screen's talk-channel effect (kind 24), keyed by the channel id; it completes. */
class ChannelTask(
    private val channelId: String?,
    private val fragment: LivePlayerFragment,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = Unit
}
