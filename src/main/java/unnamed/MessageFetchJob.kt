/*
 * Two suspend helpers for a channel list view model. One streams media info for a non-empty
 * channel URL into a collector, and the other resets the total count before publishing a parsed
 * filter.
 */
package unnamed

private suspend fun fetchChannelMediaInfo(channelUrl: String, viewModel: ChannelListViewModel) {
    if (channelUrl.length == 0) return
    val repository = viewModel.repository as MediaInfoRepository
    UiHelpers.createFlowState(MediaInfoConverter(repository, channelUrl, null))
        .collect(ShortsChainCollector(viewModel, 2))
}

private suspend fun updateFilterState(viewModel: ChannelListViewModel, selectedFilter: String) {
    viewModel.totalCount.emit(0L)
    val filterState = ClassNameSets.parse(selectedFilter)
    viewModel.currentFilter.emit(filterState)
}
