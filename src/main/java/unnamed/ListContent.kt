package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

// Composables that SwitchLambda5's restart kinds re-invoke, in the calling form of the compiled code:
// an explicit Composer and change flags.

object ListContent {
    /** Compose's AnimatedVisibility over a transition state (kind 0): [content] shows while it is visible. */
    @JvmStatic
    fun AnimatedVisibilityWithDefault(
        visibleState: MutableTransitionState<Boolean>,
        modifier: Modifier?,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            AnimatedVisibility(visibleState, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") {
                content.invoke(this, currentComposer, 0)
            }
        }
        composableLambdaInstance(-1873044281, true, body).invoke(composer, changed)
    }
}
