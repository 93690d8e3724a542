package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The body of the media playable check's flow (CombineTransform kind 5): runs the media access
 * check for [mediaCode] (MediaInfoFetchLambda kind 0, which throws unless the content may play)
 * and emits its result.
 */
class MediaPlayableCheck(
    private val repository: MediaInfoRepository,
    private val mediaCode: String?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(MediaInfoFetchLambda(0, repository, mediaCode.orEmpty()).execute())
    }
}
