package unnamed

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
