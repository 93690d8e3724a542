package unnamed

import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SceneStrategyScope
import androidx.navigation3.scene.SinglePaneSceneStrategy

/**
 * The navigation host's scene strategy: navigation's default single-pane scene, whatever
 * [overlayFlag] (whether the top entry is an overlay) reads.
 */
class TransitionProvider(private val overlayFlag: Function0<*>) : SceneStrategy<Any> {
    private val singlePane = SinglePaneSceneStrategy<Any>()

    override fun SceneStrategyScope<Any>.calculateScene(entries: List<NavEntry<Any>>): Scene<Any>? =
        with(singlePane) { calculateScene(entries) }
}
