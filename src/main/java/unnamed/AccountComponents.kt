/*
 * Draws an account summary as a Column with one Text per item, and hands that content to
 * restartGroup with a fixed key and the caller's changed flags.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object AccountComponents {
    /** An account summary: one line for each of its items. */
    @JvmStatic
    fun summary(summary: AccountSummary, count: Int?, items: List<*>, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(modifier) {
                // A null item shows as the text "null".
                items.forEach { Text(it.toString()) }
            }
        }
        restartGroup(-1101525147, composer, changed, content)
    }
}
