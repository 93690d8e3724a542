/*
 * Wraps an upstream flow and picks its collector by arity. Arity 0 collects through a
 * LimitCollector that gets a fresh counter and the count; any other arity collects through a
 * ModeCollector. Either way the call returns Unit unless the upstream suspends.
 */
package unnamed

import kotlin.jvm.internal.Ref

class IndexedFlow2(
    val upstream: Flow2,
    val count: Int,
    val arity: Int,
) : Flow2 {
    override fun collect(collector: FlowCollector2<Any?>, continuation: Continuation2<Any?>): Any? {
        when (arity) {
            0 -> {
                val counter = Ref.IntRef()
                val result = upstream.collect(LimitCollector(counter, count, collector), continuation)
                return if (result !== CoroutineState.COROUTINE_SUSPENDED) Unit else result
            }
            else -> {
                val result = (upstream as IndexedFlow2).collect(ModeCollector(collector, count, 2), continuation)
                return if (result !== CoroutineState.COROUTINE_SUSPENDED) Unit else result
            }
        }
    }
}
