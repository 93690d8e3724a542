/*
 * Wraps an upstream flow with a completion step: collection is delegated first, then the handler
 * runs on either outcome, and any failure is rethrown after its handler call.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Runs the handler with the upstream failure, or with null after normal completion.
internal class ExceptionHandlingFlow<T>(
    private val upstream: Flow<T>,
    private val exceptionHandler: suspend FlowCollector<T>.(Throwable?) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            invokeSuspendSafely(
                ExceptionWrapper(e),
                exceptionHandler,
                e
            )
            throw e
        }
        // After normal completion, anything the handler emits passes through a collector tied to
        // the collecting coroutine's context.
        val safeCollector = ContextCheckingCollector(collector, coroutineContext)
        try {
            exceptionHandler(safeCollector, null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
