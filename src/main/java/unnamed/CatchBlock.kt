package unnamed

import kotlinx.coroutines.flow.catch

/** The catch step of withErrorHandling: the failure is logged and the flow ends. */
class CatchBlock(private val arity: Int, private val kind: Int, private val completion: kotlin.coroutines.Continuation<*>?) {
    fun handle(cause: Throwable) {
        com.ralromex.logger.TvingLog.d(cause.toString())
    }
}
