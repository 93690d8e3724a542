/*
 * Drops the first values of a flow: while the shared counter is below limit, each value only
 * increments it, and later values go downstream.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class LimitedCollector<T>(
    val counter: Ref.IntRef,
    val limit: Int,
    val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (counter.element < limit) {
            counter.element++
            return
        }

        downstream.emit(value)
    }
}
