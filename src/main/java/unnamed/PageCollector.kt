package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Puts each loaded page into the category's load state (kind 1). */
class PageCollector(private val viewModel: CategoryViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) viewModel.loadState.value = value
    }
}
