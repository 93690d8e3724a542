package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The search results: one row per result; a tap hands it to [onItemClick], and reaching the end loads more. */
@Composable
fun SearchResultContent(result: Any?, onLoadMore: () -> Unit, onItemClick: (Any?) -> Unit, modifier: Modifier?) {
    val items = result as? List<*> ?: emptyList<Any?>()
    androidx.compose.foundation.lazy.LazyColumn(modifier ?: Modifier) {
        items(items.size) { index ->
            Box(Modifier.fillMaxWidth().clickable { onItemClick(items[index]) }) { Text(items[index].toString()) }
        }
        item { androidx.compose.runtime.LaunchedEffect(items.size) { if (items.isNotEmpty()) onLoadMore() } }
    }
}
