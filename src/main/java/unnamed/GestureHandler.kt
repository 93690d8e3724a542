package unnamed

import androidx.compose.runtime.collectAsState

/**
 * The single shorts page of [fragment] (a page with no chain group): the poster, program title and
 * title of the shorts view model's page at [index]; nothing while that page is not loaded.
 */
@androidx.compose.runtime.Composable
fun GestureHandler(fragment: ShortsItemFragment, index: Int, view: androidx.compose.ui.platform.ComposeView) {
    val items = fragment.shortsViewModel.items.collectAsState().value
    val item = items.getOrNull(index) ?: return
    androidx.compose.foundation.layout.Column {
        coil.compose.AsyncImage(model = item.posterUrl, contentDescription = item.title)
        item.programTitle?.let { androidx.compose.material3.Text(it) }
        item.title?.let { androidx.compose.material3.Text(it) }
    }
}
