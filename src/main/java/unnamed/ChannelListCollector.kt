package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Applies a fan program change to the channel selection: kind 0 selects the codes, kind 1 clears them. */
class ChannelListCollector(
    private val viewModel: ChannelListViewModel,
    private val kind: Int,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        ChannelListViewModel.applyFilter(viewModel, value, kind == 0)
    }
}
