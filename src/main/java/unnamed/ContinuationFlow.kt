package unnamed

import kotlinx.coroutines.flow.distinctUntilChangedBy

/** A flow as the compiled coroutine bodies collect it: with their own continuation, answering COROUTINE_SUSPENDED while it runs. */
class ContinuationFlow(private val flow: kotlinx.coroutines.flow.Flow<Any?>) {
    fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, continuation: kotlin.coroutines.Continuation<*>): Any? =
        FlowCalls.collect(flow, collector, continuation)
}

/** [flow] without repeats of the same key ([keySelector]), for a compiled body to collect (PreviewSyncCoroutine 2). */
@Suppress("UNCHECKED_CAST")
fun FlowUtils.transform(flow: kotlinx.coroutines.flow.Flow<*>, keySelector: (Any?) -> Any?): ContinuationFlow =
    ContinuationFlow((flow as kotlinx.coroutines.flow.Flow<Any?>).distinctUntilChangedBy(keySelector))
