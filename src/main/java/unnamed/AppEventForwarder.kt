package unnamed

// Variant 21: the app events handed on to the flow being built.

/** Hands each app event of [bus] on to [target], the collector of the flow that variant 21 builds. */
class AppEventForwarder(private val kind: Int, private val bus: AppEventBus, private val target: Any?) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (target as kotlinx.coroutines.flow.FlowCollector<Any?>).emit(value)
    }
}
