package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads one page of short-drama episodes from [url] into [viewModel] (ShortDramaEpisodeViewModel.requestEpisodes,
 * [kind] 20). [refresh] says which page link to keep: null (the first load) keeps both, false
 * (the next page) only the next link, true (the previous page) only the previous link.
 */
class EpisodeRequestTask(
    private val viewModel: ShortDramaEpisodeViewModel,
    private val url: String,
    private val refresh: Boolean?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadState.value = true
        runCatching { viewModel.repository.remoteDataSource.fetchShortDramaEpisodes(url) }
            .onSuccess { band ->
                viewModel.loadEpisodes(band.items.orEmpty().map { it.toShortsItem() })
                if (refresh != true) viewModel.pendingRequest.value = band.nextApiUrl.orEmpty()
                if (refresh != false) viewModel.pendingRequestAll.value = band.prevApiUrl.orEmpty()
                band.totalCount?.let { viewModel.totalCount.value = it }
                band.categories?.let { categories ->
                    viewModel.categories.value = categories.map {
                        ShortDramaCategory(it.name.orEmpty(), it.apiUrl.orEmpty(), it.selected == true)
                    }
                    viewModel.seasonNames.value = viewModel.categories.value.map { it.name }
                }
            }
            .onFailure { error ->
                if (error is kotlinx.coroutines.CancellationException) throw error
                viewModel.events.emit(ShortDramaEpisodeViewModel.ShowError(error.message.orEmpty()))
            }
        viewModel.loadState.value = false
    }
}
