/*
 * Emits header pieces into a caller's composition: one helper wraps a block as a composable lambda
 * tied to a key, the other draws a title whose weight follows selection.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object HeaderBlocks {
    /** [block] as a remembered composable lambda under [key]. */
    @JvmStatic
    fun rememberContent(key: Int, block: Function2<*, *, *>, composer: Composer): Function2<*, *, *> =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    /** A title that reads bold while [selected], at [size]. */
    @JvmStatic
    fun ToggleTitle(title: String, size: TitleSize, selected: Boolean, composer: Composer, changed: Int, defaults: Int) {
        // As in HeaderBars.titleBar, the lambda is cast and called with the caller's composer,
        // with the lowest change-flag bit set.
        val content = @Composable {
            Text(title, fontSize = size.sp.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        }
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
