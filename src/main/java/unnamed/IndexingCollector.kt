package unnamed

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref

/**
 * Wraps each value in an [IndexedValue] with a running index before passing it downstream.
 */
class IndexingCollector(
    private val downstream: FlowCollector2<Any?>,
    private val counter: Ref.IntRef
) : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?) {
        // The shared counter is read and then advanced, so the first value gets index 0, the next
        // 1, and so on.
        val index = counter.element
        counter.element = index + 1
        // The index goes negative only after passing Int.MAX_VALUE, so this stops a wrapped index
        // from reaching downstream.
        if (index < 0) throw ArithmeticException("Index overflow has happened")
        downstream.emit(IndexedValue(index, value))
    }
}
