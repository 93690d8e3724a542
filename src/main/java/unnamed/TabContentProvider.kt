package unnamed

import androidx.compose.runtime.Composable

/** Draws one tab: its item, whether it is the selected one, the style; a tap calls [onClick]. */
interface TabContentProvider {
    @Composable
    fun TabContent(item: Any?, selected: Boolean, style: TabContentStyle, onClick: () -> Unit)
}
