// SwitchLambda5 kinds 13 and 14 (session 24): a list item's download menu and its entries.
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import net.cj.cjhv.gs.tving.R

/** The bounds a menu opens at (Compose's Rect). */
typealias Rect2 = androidx.compose.ui.geometry.Rect

/** The holder that kind 14's entry composable is drawn for. */
class ComposeHolder

object DownloadMenuHolder {
    private fun restart(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
        composableLambdaInstance(key, true, content).invoke(composer, changed)
    }

    /** The download menu below [rect]: its download entry hands DownloadAction to [onSelect]; dismissing hands null. */
    @JvmStatic
    fun menu(rect: Rect2, onSelect: Function1<Any?, Unit>, composer: Composer, changed: Int) = restart(-1101530001, composer, changed) {
        Box(Modifier.offset { IntOffset(rect.left.roundToInt(), rect.bottom.roundToInt()) }) {
            DropdownMenu(expanded = true, onDismissRequest = { onSelect(null) }) {
                DropdownMenuItem(text = { Text(stringResource(R.string.player_action_download_start)) }, onClick = { onSelect(DownloadAction) })
            }
        }
    }

    /** One entry of a download menu: its text. */
    @JvmField
    val itemContent: Function3<Any?, Composer, Int, Unit> = { item, composer, changed ->
        restart(-1101530002, composer, changed) { Text(item.toString()) }
    }
}

/** A gallery of images (SwitchLambda5 kind 7): their urls, in order. */
class GalleryHelper(val imageUrls: List<String>)

/** The gallery section: its images side by side, scrolling horizontally, in [modifier]. */
fun ComposeSectionList.gallerySection(gallery: GalleryHelper, modifier: Modifier, composer: Composer, changed: Int) =
    composableLambdaInstance(-1101530003, true, @Composable {
        androidx.compose.foundation.lazy.LazyRow(modifier) {
            items(gallery.imageUrls.size) { index ->
                coil.compose.AsyncImage(gallery.imageUrls[index], null)
            }
        }
    }).invoke(composer, changed)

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

/** The entries cached by key that removeCachedEntry (ComposeViewUtils) drops; locked on itself. */
object EntryCache {
    @JvmField
    val cache: MutableMap<String, Any?> = LinkedHashMap()
}
