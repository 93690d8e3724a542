package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * What ActionRouter's kinds hand their lazy lists and players: the row composables of kinds 0, 5,
 * 7, 19 and the else branch, the schedule list's header and footer (kind 5), the player dialog's
 * activity action (kind 12) and the short-drama player's states and commands (kind 13).
 */

/** The text a row shows for [item]: a category's type, else the item's own text. */
internal object RowLabels {
    @JvmStatic
    fun of(item: Any?): String = when (item) {
        null -> ""
        is CategoryInfo -> item.type?.toString().orEmpty()
        else -> item.toString()
    }

    /** One list row: [item]'s text, tapping it calls [onClick] with the item when one is given. */
    @Composable
    fun Row(item: Any?, onClick: Function1<*, *>?) {
        val base = Modifier.fillMaxWidth()
        @Suppress("UNCHECKED_CAST")
        val modifier = if (onClick != null) base.clickable { (onClick as Function1<Any?, Any?>).invoke(item) } else base
        Text(of(item), modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
}
