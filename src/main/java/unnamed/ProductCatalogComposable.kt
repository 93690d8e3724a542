/*
 * Collects the VOD view model's UI state and places the program name above the episode content.
 */
package unnamed

import androidx.compose.runtime.collectAsState

/**
 * The VOD detail screen (VodDetailFragment.onCreateView): the loaded program's name above its
 * episode list.
 */
@androidx.compose.runtime.Composable
fun CoroutineLauncher.productCatalogComposable(
    viewModel: VodPlayerViewModel,
    sharedViewModel: PlayerDetailViewModel,
    eventCollector: AnalyticsEventCollector,
    screenStateProvider: ScreenStateProvider,
    analyticsTracker: AnalyticsTracker,
    stateHolder: AppLogger3,
) {
    // The name shows only in the Success state with a non-null name; EpisodeContent is always
    // drawn.
    val state = viewModel.uiState.collectAsState().value
    androidx.compose.foundation.layout.Column {
        (state as? VodPlayerUiState.Success)?.content?.programName?.let { androidx.compose.material3.Text(it) }
        EpisodeContent(viewModel)
    }
}
