package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SceneStrategyScope
import androidx.navigation3.scene.SinglePaneSceneStrategy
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

/**
 * The navigation host's scene strategy: navigation's default single-pane scene, whatever
 * [overlayFlag] (whether the top entry is an overlay) reads.
 */
class TransitionProvider(private val overlayFlag: Function0<*>) : SceneStrategy<Any> {
    private val singlePane = SinglePaneSceneStrategy<Any>()

    override fun SceneStrategyScope<Any>.calculateScene(entries: List<NavEntry<Any>>): Scene<Any>? =
        with(singlePane) { calculateScene(entries) }
}
