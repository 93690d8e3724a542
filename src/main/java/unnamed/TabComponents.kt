/*
 * Builds a tab bar as an empty clickable row whose tap is forwarded to the caller's callback.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object TabComponents {
    /** A tab bar: a row that a tap hands to [onClick]. */
    @JvmStatic
    fun tabBar(onClick: () -> Any?, modifier: Modifier, model: TabModel, style: TabStyle, composer: Composer, changed: Int) {
        // The row has no children, and its click handler calls onClick and drops any result.
        val content: @Composable () -> Unit = {
            Row(modifier.clickable { onClick() }) {}
        }
        // Hands the content to restartGroup with a fixed key and the caller's composer and change
        // flags.
        restartGroup(-1101525143, composer, changed, content)
    }
}
