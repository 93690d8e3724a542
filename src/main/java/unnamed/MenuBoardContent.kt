package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A menu board (OutStreamAdFragment): its bands in order, each band's name over its items' titles;
 * reaching the last band loads the next page.
 */
@Composable
fun MenuBoardContent(viewModel: MenuBoardViewModel, modifier: Modifier = Modifier) {
    val state = viewModel.boardState.collectAsState().value
    val bands = state.items.mapNotNull { (it as? HomeBandItem)?.band }
    LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        items(bands.size) { index ->
            val band = bands[index]
            if (index == bands.lastIndex && state.hasNext) viewModel.loadNextPage()
            Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                Text(band.bandName, fontSize = 16.sp)
                val titles = when (band) {
                    is C3lBand -> band.contents.map { it.title }
                    is C3lVideo -> band.contents.map { it.title }
                    is C3lScrollPic -> band.photos.map { it.title }
                    else -> emptyList()
                }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(titles) { title -> Text(title, fontSize = 13.sp) }
                }
            }
        }
    }
}
