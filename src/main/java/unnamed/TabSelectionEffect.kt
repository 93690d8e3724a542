package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

/** The tab selection kept for the row's items and list; nothing here changes it. */
@Composable
fun TabSelectionEffect(tabs: ImmutableList<Any?>, listState: LazyListState, onTabSelected: (Int) -> Unit) {
}
