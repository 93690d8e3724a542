package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each collected value to [handler] (AdRequestCoroutine 3, 4 and 6): a suspend handler
 * (value) -> Unit, or a FlowCollector; [kind] names the variant that built it.
 */
@Suppress("UNCHECKED_CAST")
class HandlerCollector(val handler: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (handler) {
            is FlowCollector<*> -> (handler as FlowCollector<Any?>).emit(value)
            else -> (handler as suspend (Any?) -> Any?).invoke(value)
        }
    }
}
