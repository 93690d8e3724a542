package unnamed

/** Hands each collected value to the callback that [handler] holds (a remembered updated lambda; StateMachineLambda2 kind 1). */
class StateCallbackCollector(private val kind: Int, private val handler: androidx.compose.runtime.MutableState<Any?>) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (handler.value as (Any?) -> Any?).invoke(value)
    }
}
