package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

/**
 * The more-bands screen (MoreBandsScreenHolder's content): it asks its view model for the bands once, shows each band
 * loaded so far, and asks for the next page when the end of the list is shown.
 */
@Composable
fun MoreBandsScreenHolder.BandsScreen() {
    val viewModel = viewModelDelegate.value
    val state = viewModel.bandState.collectAsState().value
    androidx.compose.runtime.LaunchedEffect(viewModel) { viewModel.onIntent(MoreBandsIntent) }
    val bands = (state as? List<*>) ?: ((state as? Pair<*, *>)?.first as? List<*>).orEmpty()
    androidx.compose.foundation.lazy.LazyColumn {
        items(bands.size) { index ->
            Text(bands[index].toString())
            if (index == bands.lastIndex) androidx.compose.runtime.LaunchedEffect(bands.size) { viewModel.onIntent(LoadMoreBands) }
        }
    }
}
