package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object VisibilityAnimations {
    /**
     * compose-animation's AnimatedVisibility over a transition state: [content] (an
     * `AnimatedVisibilityScope` composable) shows while [visibleState] targets visible, entering
     * with [enter] and leaving with [exit]; a null modifier or label takes the library's default.
     */
    @JvmStatic
    fun AnimatedBlock(
        visibleState: MutableTransitionState<Boolean>,
        modifier: Modifier?,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) = composeBody(-222255460, composer, changed) {
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable AnimatedVisibilityScope.() -> Unit
        AnimatedVisibility(visibleState, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility", body)
    }
}
