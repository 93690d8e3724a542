/*
 * Draws the live tab as a row of menu titles over a scrolling list of the selected menu's bands.
 * Each menu's uri keys its own BottomMenuViewModel. Effects feed that view model the menu and
 * page, load it once and mark it active while shown. The list shows only C3lBand bands of a
 * successful board, with their channels' titles and subtitles.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu

/**
 * The live tab (TvingRoute.Live): the live top menus of the provisioning, and the selected menu's
 * board as its BottomMenuViewModel loads it, each band's channels with the programme on air; a
 * tapped channel opens its link.
 */
@Composable
fun LiveMenuBoard(menus: List<ProvisioningMenu.LiveTopGnbMenu>) {
    // Saved with rememberSaveable, so the chosen menu survives configuration changes; it starts at
    // the first menu.
    var selected by rememberSaveable { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            menus.forEachIndexed { index, menu ->
                Text(
                    menu.title,
                    Modifier.clickable { selected = index }.padding(12.dp),
                    fontWeight = if (index == selected) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
        // An empty menu list, or a saved index past its end, leaves only the title row, because
        // the return skips the whole board.
        val menu = menus.getOrNull(selected) ?: return@Column
        // One board per menu, kept while the tab is shown.
        val viewModel: BottomMenuViewModel = viewModel(key = menu.uri)
        LaunchedEffect(menu.uri) {
            viewModel.topGnbMenu = menu
            viewModel.pageIndex = selected
            // isLoaded guards the load, so going back to a menu whose view model is still kept
            // does not load it again. topGnbMenu and pageIndex are still set each time the uri
            // changes.
            if (!viewModel.isLoaded) viewModel.loadMenu(menu.uri)
        }
        DisposableEffect(viewModel) {
            // The flag is true only while this view model's board is composed. Switching menus
            // changes the key, so the old view model is cleared before the new one is set.
            viewModel.isActive = true
            onDispose { viewModel.isActive = false }
        }
        // A loading, error or any other non-BoardSuccess state gives a null board, and so an empty
        // list.
        val board = (viewModel.uiState.collectAsState().value as? BoardSuccess)?.board
        val bands = board?.bandModels.orEmpty().filterIsInstance<C3lBand>()
        val context = LocalContext.current
        LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(bands) { band ->
                Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                    Text(band.bandName, fontSize = 16.sp)
                    for (channel in band.contents) {
                        // A tapped channel opens what its answer links to.
                        Row(Modifier.clickable { openLink(context, channel.linkUrl) }, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text(channel.title, fontSize = 14.sp)
                            channel.subTitle?.let { Text(it, fontSize = 13.sp) }
                        }
                    }
                }
            }
        }
    }
}
