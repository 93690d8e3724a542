package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/** The host's page: the movie's title once the shared movie view model has loaded it. */
@Composable
fun HiltHostScreen(fragment: HiltHostFragment) {
    val state by fragment.viewModel.uiState.collectAsState()
    Text((state as? MovieUiState)?.title ?: "")
}
