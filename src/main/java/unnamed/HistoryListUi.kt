package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The watch-history list. */
object HistoryListUi {
    /**
     * One row per watched content (title, subtitle), keyed by [itemKey]; a tap on the row asks the view
     * model to open it, the row's menu icon hands the item to [onSelect]. Reaching the last row loads the
     * next page while there is one.
     */
    @JvmStatic
    @Composable
    fun HistoryList(
        state: HistoryWatchUiState,
        onIntent: Function1<Any?, Any?>,
        itemKey: Function1<Any?, Any?>,
        onSelect: Function1<Any?, Any?>,
        modifier: Modifier = Modifier,
    ) {
        val items = state.items.orEmpty()
        LazyColumn(modifier) {
            itemsIndexed(items) { index, item ->
                key(itemKey.invoke(item)) {
                    Row(
                        Modifier.fillMaxWidth().clickable { onIntent.invoke(WatchHistoryAction.ItemClick(item)) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(Modifier.weight(1f)) {
                            Text(item.title)
                            if (item.subTitle.isNotEmpty()) Text(item.subTitle)
                        }
                        Icon(Icons.Filled.MoreVert, contentDescription = null, modifier = Modifier.clickable { onSelect.invoke(item) })
                    }
                }
                if (index == items.lastIndex && state.hasMore && !state.isLoading) {
                    LaunchedEffect(items.size) { onIntent.invoke(LoadMoreWatchHistory) }
                }
            }
        }
    }
}
