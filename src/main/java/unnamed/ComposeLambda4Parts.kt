// The composables and modifiers that ComposeLambda4's cases call in the compiled form (explicit composer
// and changed flags), each bridged to the composable that the tree or a served library holds.
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ShortsComposables {
    /** The shorts player screen (ShortsComposables.kt's ShortsScreen) for [state], laid out with [modifier]. */
    @JvmStatic
    fun ShortsScreen(state: ShortsScreenState, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(-1466436424, composer, changed) { unnamed.ShortsScreen(state, modifier) }
}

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

object InsetModifiers {
    /** [modifier] padded by [insets] (the space the surrounding bars take). */
    @JvmStatic
    fun withInsets(modifier: Modifier, insets: PaddingValues): Modifier = modifier.padding(insets)
}

/** The size a menu's text is drawn at (ComposeLambda4 kind 5): the type scale's 16, 14 or 12 sp style. */
enum class MenuTextSize { LARGE, MEDIUM, SMALL }

object MenuTextDefaults {
    /** The menu text's base style, before the size picks one of the type scale's. */
    @JvmField val style: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle.Default
}

object ContainerComposables {
    /**
     * A container (ComposeLambda4 kind 2 is its restart): [content] (a composable in its compiled
     * Function2(composer, changed) form) laid out in a box that takes [modifier].
     */
    @JvmStatic
    fun Container(modifier: Modifier, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composeBody(1046291519, composer, changed) {
            @Suppress("UNCHECKED_CAST")
            val body = content as @Composable () -> Unit
            Box(modifier) { body() }
        }

    /** ComposableLambda7 case 1: the same container, its [content] shown only while [visible]. */
    @JvmStatic
    fun Container(visible: Boolean, modifier: Modifier, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composeBody(1046291520, composer, changed) {
            @Suppress("UNCHECKED_CAST")
            val body = content as @Composable () -> Unit
            Box(modifier) { if (visible) body() }
        }
}
