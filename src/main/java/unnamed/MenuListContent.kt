/*
 * Adds one lazy list row per menuItems entry, drawn by ChannelCards.MenuItem with onAction as its
 * handler.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/** The download menu's rows, one per action. */
class MenuListContent(private val kind: Int, private val menuItems: List<*>, private val onAction: (DownloadMenuAction) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // An entry that is not a DownloadMenuAction throws ClassCastException when its row
        // composes.
        scope.items(menuItems) { action ->
            ChannelCards.MenuItem(action as DownloadMenuAction, onAction, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
