/*
 * Runs one series fetch as a flow body: the repository call's outcome becomes a single Result,
 * which is emitted to the given collector.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation

/** The flow { } body of StateMachineLambda2 kind 9 (kind 3): emits the fetched page as a Result. */
class SeriesFetchBlock(
    private val repository: SeriesRepositoryImpl,
    private val apiUrl: String,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = {
            val result = try {
                Result.success(repository.fetchSeries(apiUrl))
            } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                // Cancellation is rethrown, so a cancelled collector stops instead of receiving a
                // failure Result.
                throw e
            } catch (e: Exception) {
                // Other exceptions become a failure value, so the collector sees errors as data.
                Result.failure(e)
            }
            (collector as kotlinx.coroutines.flow.FlowCollector<Any?>).emit(result)
        }
        // Returns COROUTINE_SUSPENDED when the fetch or the emit suspends, otherwise the block's
        // result.
        return block.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}
