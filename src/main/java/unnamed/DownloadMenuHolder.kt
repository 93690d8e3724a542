/*
 * Builds the composable parts of a download menu. menu draws an open dropdown anchored at a
 * rectangle's bottom-left corner, and itemContent draws one entry as its text. Both run their
 * content through restart, which wraps it in a composable lambda under a fixed key and invokes it
 * with the caller's composer and change flags.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import net.cj.cjhv.gs.tving.R

object DownloadMenuHolder {
    private fun restart(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
        composableLambdaInstance(key, true, content).invoke(composer, changed)
    }

    /** The download menu below [rect]: its download entry hands DownloadAction to [onSelect]; dismissing hands null. */
    @JvmStatic
    fun menu(rect: Rect2, onSelect: Function1<Any?, Unit>, composer: Composer, changed: Int) = restart(-1101530001, composer, changed) {
        // Rounds left and bottom to whole pixels. For example, 10.6 and 40.2 give IntOffset(11,
        // 40).
        Box(Modifier.offset { IntOffset(rect.left.roundToInt(), rect.bottom.roundToInt()) }) {
            // expanded is always true, so the dropdown stays open for as long as this is composed.
            DropdownMenu(expanded = true, onDismissRequest = { onSelect(null) }) {
                DropdownMenuItem(text = { Text(stringResource(R.string.player_action_download_start)) }, onClick = { onSelect(DownloadAction) })
            }
        }
    }

    /** One entry of a download menu: its text. */
    @JvmField
    val itemContent: Function3<Any?, Composer, Int, Unit> = { item, composer, changed ->
        restart(-1101530002, composer, changed) { Text(item.toString()) }
    }
}
