package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch handler of the dark-pattern popup sources (SuspendLambdaDispatch 23): a failure of the
 * source is passed on as a failed Result, so the popup handler (UiEventHandler 15, which acts on
 * successes only) sees it and the merged flow keeps running. Kind 1 guards the popup source, kind
 * 0 the observed agreement source.
 */
class DataStoreEmitter(
    @JvmField val arity: Int,
    @JvmField val kind: Int,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        collector.emit(Result.failure<Any?>(cause))
    }
}
