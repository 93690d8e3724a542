/*
 * Routes one Flow implementation to many operators, chosen by an integer flowType. On collect, the
 * source is cast to the flow type that branch expects. It is then either collected through a
 * wrapping collector built with the delegate, or handed to the internal catch and combine helpers.
 * Both source and delegate are untyped, so each pairing must match its flowType or collection
 * fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.combineInternal

class FlowDispatcher(
    val flowType: Int,
    val source: Any,
    val delegate: Any
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (flowType) {
            // The integer passed to StateCollector3 differs from flowType, so the two numberings
            // must not be conflated.
            0 -> (source as Flow<Any>).collect(StateCollector3(1, collector, delegate as Action2b3))
            1 -> (source as Flow<Any>).collect(StateCollector3(2, collector, delegate as Func20))
            // Here the source must itself be a FlowDispatcher, so this stacks one dispatcher on
            // another.
            2 -> (source as FlowDispatcher).collect(StateCollector3(3, collector, delegate as Func21))
            // 업스트림 예외를 핸들러에 전달
            3 -> (source as Flow<Any>).catchImpl(collector)?.let {
                (delegate as suspend FlowCollector<Any?>.(Throwable) -> Unit)(collector, it)
            }
            // 조건이 허용하는 동안 시도 횟수를 세며 다시 수집
            4 -> {
                // catchImpl collects into the collector and returns the upstream exception, or
                // null on normal completion. The predicate sees each failure with attempt starting
                // at 0. For example, two failures followed by success call it with 0 and then 1.
                var attempt = 0L
                var next = (source as Flow3<Any>).catchImpl(collector)
                while (next != null) {
                    val last = next
                    // A false result rethrows that failure, which ends the retries.
                    if (!((delegate as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean)(collector, last, attempt))) throw last
                    attempt++
                    next = (source as Flow3<Any>).catchImpl(collector)
                }
            }

            // 여러 Flow를 결합
            5 -> collector.combineInternal(
                source as Array<Flow<Any?>>,
                yi0.e,
                SuspendFunction2c(null, delegate as UnionFunction, 2)
            )

            6 -> collector.combineInternal(
                source as Array<Flow<Any?>>,
                yi0.e,
                SuspendFunction2c(null, delegate as LambdaFunction4, 3)
            )

            7 -> (source as Flow<Any>).collect(StateCollector3(7, collector, delegate as Action9))
            8 -> (source as MixedFlow).collect(StateCollector3(15, collector, delegate as LambdaFunction))
            // 공유 Flow는 완료되지 않음
            10 -> (source as SharedFlow<Any?>).collect(StateCollector3(24, collector, delegate as Action11))
            11 -> (source as Flow<Any>).collect(StateCollector3(25, collector, delegate as Action12))
            12 -> (source as UpstreamFlow).collect(StateCollector3(26, collector, delegate as String))
            13 -> (source as ElementFlow).collect(DispatchCollector(0, collector, delegate as List<*>))
            14 -> (source as Flow<Any>).collect(DispatchCollector(5, collector, delegate as EmitHandler))
            15 -> (source as Flow<Any>).collect(ForwardCollector(collector, delegate as EmitFilter))
            else -> (source as Flow<Any>).collect(DispatchCollector(9, collector, delegate as ValueMapper))
        }
    }
}
