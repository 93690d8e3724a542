package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * One page of a program's episodes for the episode list sheet (SuspendLambdaDispatch case 13,
 * ProgramPlayerViewModel), as a flow body: loading first, then the page, or the error.
 */
class ProgramLoader(
    private val loader: EpisodeListLoader,
    private val programCode: String,
    private val page: Int,
    private val order: String,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ResourceLoading)
        val result = try {
            ResourceSuccess(loader(programCode, page, order))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResourceError(e)
        }
        collector.emit(result)
    }
}
