package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier

/**
 * The history filter's tab row (ChannelCards' filter tabs): [selectedIndex] is marked, a tap on tab
 * i calls [onSelect] with i. The tabs shown are the ones handed in [tabs] (pairs of a value and a
 * string resource, or plain texts); none are handed by the filter row, which passes null.
 */
fun UiUnits.TabRow(
    selectedIndex: Int,
    modifier: Modifier,
    tabs: List<*>?,
    containerColor: Any?,
    indicator: Any?,
    spacing: Float,
    onSelect: Function1<*, *>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val entries = tabs.orEmpty()
    @Suppress("UNCHECKED_CAST")
    val select = onSelect as (Int) -> Any?
    val content: @androidx.compose.runtime.Composable () -> Unit = {
        // A row with no tabs shows nothing (Material's tab row divides its width by the tab count).
        if (entries.isNotEmpty()) androidx.compose.material3.TabRow(selectedTabIndex = selectedIndex.coerceIn(0, maxOf(entries.size - 1, 0)), modifier = modifier) {
            entries.forEachIndexed { index, tab ->
                androidx.compose.material3.Tab(selected = index == selectedIndex, onClick = { select(index) }, text = {
                    val second = (tab as? Pair<*, *>)?.second
                    androidx.compose.material3.Text(
                        if (second is Int) androidx.compose.ui.res.stringResource(second) else (second ?: tab).toString(),
                    )
                })
            }
        }
    }
    androidx.compose.runtime.internal.composableLambdaInstance(-1371640617, true, content).invoke(composer, changed)
}
