package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralromex.logger.TvingLog

/**
 * A menu board (OutStreamAdFragment): its bands in order, each band's name over its items' titles;
 * reaching the last band loads the next page. A tapped item opens its link through the board's
 * effects (the intent that UiEffectCollector makes of it).
 */
@Composable
fun MenuBoardContent(viewModel: MenuBoardViewModel, modifier: Modifier = Modifier) {
    val state = viewModel.boardState.collectAsState().value
    val bands = state.items.mapNotNull { (it as? HomeBandItem)?.band }
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        for (effect in viewModel.eventBuffer) if (effect is NavigateByScheme2) ExternalIntents.startActivitySafely(context, effect.intent)
    }
    LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        items(bands.size) { index ->
            val band = bands[index]
            if (index == bands.lastIndex && state.hasNext) viewModel.loadNextPage()
            Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                Text(band.bandName, fontSize = 16.sp)
                // Each item's title and link.
                val items = when (band) {
                    is C3lBand -> band.contents.map { it.title to it.linkUrl }
                    is C3lVideo -> band.contents.map { it.title to it.linkUrl }
                    is C3lScrollPic -> band.photos.map { it.title to it.linkUrl }
                    else -> emptyList()
                }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(items) { (title, link) -> Text(title, Modifier.clickable { viewModel.openLink(link) }, fontSize = 13.sp) }
                }
            }
        }
    }
}

/**
 * Opens a link as the app opens one (NotificationActionHandler): resolved to a Uri, then an
 * ACTION_VIEW intent, which the app's scheme screen takes; no link opens nothing.
 */
fun openLink(context: Context, linkUrl: String?) {
    if (linkUrl.isNullOrEmpty()) return
    val uri = runCatching { Uri.parse(linkUrl) }.onFailure { TvingLog.e(it) }.getOrNull() ?: return
    ExternalIntents.startActivitySafely(context, Intent(Intent.ACTION_VIEW, uri))
}
