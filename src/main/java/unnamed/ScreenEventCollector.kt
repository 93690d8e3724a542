package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Collects a screen's events for its view model (kind 0); each message goes to the view model's messages. */
class ScreenEventCollector(
    private val viewModel: ScreenViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        viewModel.messages.emit(value)
    }
}
