package unnamed

import androidx.compose.runtime.collectAsState

/**
 * The single shorts page of [fragment] (a page with no chain group): the poster, program title and
 * title of the feed's item at [index]; nothing while that item is not loaded.
 */
@androidx.compose.runtime.Composable
fun GestureHandler(fragment: ShortsItemFragment, index: Int, view: androidx.compose.ui.platform.ComposeView) {
    val items = fragment.shortsViewModel.playlistItems.collectAsState().value
    val item = items.getOrNull(index) ?: return
    // The page's texts are light on its dark background.
    androidx.compose.runtime.CompositionLocalProvider(androidx.compose.material3.LocalContentColor provides androidx.compose.ui.graphics.Color.White) {
        androidx.compose.foundation.layout.Column {
            // The poster takes the room the titles leave.
            coil.compose.AsyncImage(model = item.thumbnailImageUrl, contentDescription = item.title, modifier = androidx.compose.ui.Modifier.weight(1f, fill = false))
            item.subTitle?.let { androidx.compose.material3.Text(it) }
            item.title?.let { androidx.compose.material3.Text(it) }
        }
    }
}
