/*
 * Forwards a value only when its key from source.keySelector differs from the last forwarded key,
 * which is kept in the shared lastValue.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DistinctUntilChangedCollector(
    val source: DistinctFlow,
    val lastValue: Ref.ObjectRef<Any?>,
    val downstream: FlowCollector<Any?>
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val currentKey = source.keySelector(value)

        // The sentinel means that no key has been seen yet
        val lastKey = lastValue.element
        // Keys are compared with equals, so keys 1, 1, 2 forward the first and third values and
        // drop the second.
        if (lastKey !== FlowSymbols.NO_VALUE && lastKey == currentKey) return

        lastValue.element = currentKey
        downstream.emit(value)
    }
}
