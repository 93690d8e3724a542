package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Puts each value a load emits into the view model's state: kind 10 the history, 15 the detail. */
class EpisodeStateCollector(private val viewModel: DownloadEpisodeViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 10) viewModel.historyState.value = value else viewModel.detailState.value = value
    }
}
