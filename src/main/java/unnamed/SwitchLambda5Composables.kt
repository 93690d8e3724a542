// Composables that SwitchLambda5's restart kinds re-invoke, in the calling form of the compiled code:
// an explicit Composer and change flags.
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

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

object ComposeSectionList {
    /** A section of a list screen (kind 2): [content] laid out in [modifier]. */
    @JvmStatic
    fun section(modifier: Modifier, content: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Box(modifier) {
                content.invoke(currentComposer, 0)
            }
        }
        composableLambdaInstance(-1873044282, true, body).invoke(composer, changed)
    }
}

/** The overlay of a screen that keeps one over its content (kind 25). Named apart from OverlayHost (the activity's overlay refresh). */
object OverlayHostViews {
    /** Lays out [content] while [state] shows the overlay; a hidden overlay draws nothing. */
    @JvmStatic
    fun show(state: OverlayState, content: ActionContent, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            if (state is ShownOverlay) {
                Box {
                    content.invoke(this, currentComposer, 0)
                }
            }
        }
        composableLambdaInstance(-1873044283, true, body).invoke(composer, changed)
    }
}
