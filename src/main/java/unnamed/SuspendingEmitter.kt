package unnamed

import kotlin.jvm.internal.Ref

/**
 * Stores the first value the predicate accepts into result; values it rejects are skipped.
 */
class SuspendingEmitter<T>(
    private val block: suspend (T) -> Boolean,
    private val result: Ref.ObjectRef<T?>,
    private val label: Int
) : FlowCollector2<T> {
    override suspend fun emit(value: T) {
        val matched = block(value)
        if (matched) {
            result.element = value
            // Aborts the upstream collection once a matching value has been stored
            throw ExceptionMarker(this)
        }
    }
}
