package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A downloaded episode's page (Fetch 16 and 17 load it): the previous and next downloaded episodes
 * of its program for the signed-in profile, its watch history and its detail.
 */
class DownloadEpisodeViewModel(
    val profiles: AccountRepository,
    val episodes: HttpDataSourceImpl,
    val settings: PlayerDownloads,
    val history: WatchHistorySource,
    val detailSource: DetailSource,
) : BaseViewModel() {
    val previousEpisode = MutableStateFlow<EpisodeLink?>(null)
    val nextEpisode = MutableStateFlow<EpisodeLink?>(null)
    val historyState = MutableStateFlow<Any?>(null)
    val detailState = MutableStateFlow<Any?>(null)
}

/** A link to a neighbouring episode: its media code and number, and where the link came from. */
data class EpisodeLink(val code: String, val number: Int, val source: LinkSource)

enum class LinkSource { DEFAULT }

/** A media's watch history as a flow ([includeLocal]: with the positions saved on the device). */
interface WatchHistorySource {
    fun observe(mediaCode: String, includeLocal: Boolean): Flow<Any?>
}

/** Loads a content's detail for [key] with the request's [params]. */
interface DetailSource {
    fun load(key: ContentKey, params: Map<*, *>): Flow<Any?>
}

/** Puts each value a load emits into the view model's state: kind 10 the history, 15 the detail. */
class EpisodeStateCollector(private val viewModel: DownloadEpisodeViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 10) viewModel.historyState.value = value else viewModel.detailState.value = value
    }
}
