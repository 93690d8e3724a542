// Compose's fade and scale transitions under the names the compiled composables call; the mask marks arguments left at their defaults.
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut

@Suppress("UNCHECKED_CAST")
object Transitions {
    /**
     * Uses a spring with stiffness 400 when the 1 bit of the mask is set or no spec is given;
     * otherwise the spec must be a Float animation spec, or the cast fails.
     */
    private fun spec(spec: Any?, mask: Int): FiniteAnimationSpec<Float> =
        if (mask and 1 != 0 || spec == null) spring(stiffness = 400f) else spec as FiniteAnimationSpec<Float>

    @JvmStatic fun fadeIn(spec: Any?, mask: Int): EnterTransition = fadeIn(spec(spec, mask))
    @JvmStatic fun fadeOut(spec: Any?, mask: Int): ExitTransition = fadeOut(spec(spec, mask))
    /**
     * enter and exit are plain aliases of the fade transitions.
     */
    @JvmStatic fun enter(spec: Any?, mask: Int): EnterTransition = fadeIn(spec, mask)
    @JvmStatic fun exit(spec: Any?, mask: Int): ExitTransition = fadeOut(spec, mask)
    @JvmStatic fun scaleIn(spec: Any?, mask: Int): EnterTransition = scaleIn(spec(spec, mask))
    /**
     * The 2 bit of the mask forces a target scale of 0. For example, mask 3 gives the default
     * spring and scales down to nothing.
     */
    @JvmStatic fun scaleOut(spec: Any?, targetScale: Float, mask: Int): ExitTransition =
        scaleOut(spec(spec, mask), if (mask and 2 != 0) 0f else targetScale)
}
