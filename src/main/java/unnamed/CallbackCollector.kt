package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value to a callback (kinds 2 and 3). */
class CallbackCollector(private val callback: Any?, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (callback as (Any?) -> Any?).invoke(value)
    }
}
