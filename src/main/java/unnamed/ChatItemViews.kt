/*
 * Places a chat message's content in a full-width box at the given alignment, composed inside
 * restartGroup with the caller's composer and changed flags.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A chat message laid at [alignment] of the row; [content] draws the message. */
object ChatItemViews {
    @JvmStatic
    fun chatItem(alignment: Alignment, item: ChatItem, content: ComposableLambda, composer: Composer, changed: Int) {
        restartGroup(-1720000001, composer, changed) {
            Box(Modifier.fillMaxWidth(), contentAlignment = alignment) {
                // The content draws with the composer current inside the box and 0 as its changed
                // flags.
                content.invoke(currentComposer, 0)
            }
        }
    }
}
