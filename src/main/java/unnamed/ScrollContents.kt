/*
 * Wraps composable content in a vertically scrolling column that a ScrollState owned by the caller
 * drives.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** A column that scrolls with [state]. */
object ScrollContents {
    @JvmStatic
    fun scrollableContent(modifier: Modifier, state: ScrollState, content: ComposableLambda, composer: Composer, changed: Int) {
        restartGroup(-1720000002, composer, changed) {
            // The scroll follows the caller's modifier, so any size that modifier sets bounds the
            // visible viewport.
            Column(modifier.verticalScroll(state)) {
                // Content gets 0 changed bits, so it receives no skip hints from here.
                content.invoke(currentComposer, 0)
            }
        }
    }
}
