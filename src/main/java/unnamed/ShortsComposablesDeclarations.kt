package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The composables and modifiers that ComposeLambda4's cases call in the compiled form (explicit composer
// and changed flags), each bridged to the composable that the tree or a served library holds.

object ShortsComposables {
    /** The shorts player screen (ShortsComposables.kt's ShortsScreen) for [state], laid out with [modifier]. */
    @JvmStatic
    fun ShortsScreen(state: ShortsScreenState, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(-1466436424, composer, changed) { unnamed.ShortsScreen(state, modifier) }
}
