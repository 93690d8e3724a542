package unnamed

import androidx.compose.runtime.collectAsState
import kotlinx.collections.immutable.toImmutableMap

/**
 * The episode detail's screen: the loaded content's episodes (EpisodeItem), each with its download button while the
 * content's download is offered (the header's download button state); a tap on it asks for the episode's download.
 */
@androidx.compose.runtime.Composable
fun EpisodeContent(viewModel: VodPlayerViewModel) {
    val state = viewModel.uiState.collectAsState().value as? VodPlayerUiState.Success
    val downloadButton = viewModel.downloadButtonState.collectAsState().value
    val episodes = state?.episodes?.episodes ?: emptyList()
    androidx.compose.foundation.lazy.LazyColumn {
        items(episodes.size) { index ->
            val episode = episodes[index]
            EpisodeItem(
                episodeItem = episode,
                selectedEpisodeCode = state?.content?.episodeCode,
                hasDownloadableEpisode = downloadButton?.isVisible == true,
                hideFreeBadge = false,
                downloadedItems = viewModel.downloadInfoMap.toImmutableMap(),
                onItemClick = {},
                onDownloadClick = { episode.episode?.code?.let { viewModel.handleEvent(DownloadEpisodeAction(it)) } },
            )
        }
    }
}
