package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance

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
