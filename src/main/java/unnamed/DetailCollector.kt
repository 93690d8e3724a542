package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Hands each loaded detail to the detail screen as an event (kind 4). */
class DetailCollector(private val viewModel: DetailViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = viewModel.events.emit(value)
}
