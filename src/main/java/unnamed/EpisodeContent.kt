package unnamed

import androidx.compose.runtime.collectAsState

/** The episode detail's screen: the loaded content's episodes, each with its title, description and air date. */
@androidx.compose.runtime.Composable
fun EpisodeContent(viewModel: VodPlayerViewModel) {
    val state = viewModel.uiState.collectAsState().value
    val episodes = (state as? VodPlayerUiState.Success)?.episodes?.episodes ?: emptyList()
    androidx.compose.foundation.lazy.LazyColumn {
        items(episodes.size) { index ->
            val episode = episodes[index]
            androidx.compose.foundation.layout.Column {
                EpisodeTitle(episode)
                EpisodeDescription(episode)
                EpisodeAirDateAndRuntime(episode)
            }
        }
    }
}
