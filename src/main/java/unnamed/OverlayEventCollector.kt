package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Writes each overlay event into the overlay's visible state (shown or hidden). */
class OverlayEventCollector(
    private val controller: OverlayController,
    private val visible: MutableValue<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        visible.value = value
    }
}
