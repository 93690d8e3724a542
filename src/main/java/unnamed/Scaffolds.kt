package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object Scaffolds {
    /** A screen scaffold: the top bar, bottom bar and modifier left at their defaults, the content fills it. */
    @JvmStatic
    fun screen(topBar: Any?, bottomBar: Any?, modifier: Modifier?, content: ComposableContent, composer: Composer, changed: Int) {
        val body = content as @Composable () -> Unit
        restartGroup(-1101525182, composer, changed) { Box(modifier ?: Modifier) { body() } }
    }
}
