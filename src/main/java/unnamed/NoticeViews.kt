/*
 * Renders a notice as an empty Box inside a restart group, using the given modifier or a plain
 * Modifier.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object NoticeViews {
    /** A notice's layer. */
    @JvmStatic
    fun notice(content: NoticeContent, modifier: Modifier?, composer: Composer, changed: Int) {
        // A null modifier falls back to the empty Modifier companion.
        val layer: @Composable () -> Unit = {
            Box(modifier ?: Modifier)
        }
        restartGroup(-1101525164, composer, changed, layer)
    }
}
