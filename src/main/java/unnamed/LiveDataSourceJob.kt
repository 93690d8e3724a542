package unnamed

import kotlinx.coroutines.CoroutineScope

/** The compiled suspend lambda that ActionThunk kind 10 launches: the ad holder's [ChannelFactory2.load]. */
class LiveDataSourceJob(
    private val source: ChannelFactory2,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.load()
    }
}
