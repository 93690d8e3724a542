package unnamed

/** What a [MappedFlow] last saw: [a] holds the upstream's latest value. */
class MappedFlowState {
    @JvmField val a: kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(null)
}
