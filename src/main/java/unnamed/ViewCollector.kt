/*
 * Gives a coroutine context taken from the given scope and starts flow collection through
 * ClipModifiers.runInScope. An ErrorRetryAction and a CoroutineTask are built around this instance
 * first, and then ConverterDispatcher.throwIndexError is called.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ViewCollector(
    private val view: View,
    private val dispatcher: TokenHolder,
    private val scope: CoroutineContextProvider
) : CoroutineContextProvider {
    /**
     * Starts as null and is handed to the scheduled lambda, which shares this reference.
     */
    private val pendingJob = AtomicReference<Any?>(null)
    suspend fun collectFlow(handler: FlowHandler) {
        val retryAction = ErrorRetryAction(1, handler, this)
        val task = CoroutineTask(this, null, 8)
        ClipModifiers.runInScope(
            SuspendTaskLambda2(
                retryAction,
                this.pendingJob,
                task,
                null,
                17
            )
        )
        ConverterDispatcher.throwIndexError()
    }

    /**
     * Reads scope.coroutineContext again on each access instead of storing it.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
