package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.defaultPopTransitionSpec
import androidx.navigation3.ui.defaultTransitionSpec

/**
 * The navigation host's scene transitions, Compose navigation's defaults: kind 20 is the one for
 * going forward, 21 the one for going back.
 */
class TransitionSpec(private val kind: Int) : (AnimatedContentTransitionScope<Scene<Any>>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Scene<Any>>): ContentTransform =
        if (kind == 21) defaultPopTransitionSpec<Any>().invoke(scope) else defaultTransitionSpec<Any>().invoke(scope)
}
