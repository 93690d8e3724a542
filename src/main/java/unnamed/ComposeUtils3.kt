package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.foundation.horizontalScroll

object ComposeUtils3 {
    /**
     * The category tabs (PlayerLifecycleHelper.tabsWithIndicator): a scrollable row of the tabs, the
     * clicked one's type handed to [onClick]; a clicked (selected) tab is drawn white.
     */
    @JvmStatic
    fun tabRow(tabs: List<Any?>, onClick: Function1<Any, Unit>, modifier: Modifier, scrollState: androidx.compose.foundation.ScrollState, composer: Composer, changed: Int) {
        restartGroup(-1306480443, composer, changed) {
            androidx.compose.foundation.layout.Row(modifier.horizontalScroll(scrollState)) {
                for (tab in tabs) {
                    val info = tab as CategoryInfo
                    TextButton(onClick = { info.type?.let { onClick(it) } }) {
                        Text(info.type?.toString().orEmpty(), color = if (info.isClicked) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.Gray)
                    }
                }
            }
        }
    }
    /** A text button labelled [text] that runs [onClick] (the notification banner's settings button). */
    @JvmStatic
    fun button(changed: Int, composer: Composer, modifier: Modifier, text: String, onClick: () -> Unit) {
        restartGroup(-1306480442, composer, changed) {
            TextButton(onClick = onClick, modifier = modifier) { Text(text) }
        }
    }
}
