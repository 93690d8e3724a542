package unnamed

import androidx.compose.material3.Surface
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

// The composables that PlayerLifecycleHelper's compiled contents call (changed flags and composer
// passed in): Material's surface and text button.

/** Material's Surface as the compiled confirmation content calls it: modifier and shape (defaults when null), then the content. */
object SurfaceContainer {
    @JvmStatic
    fun surface(modifier: Modifier?, shape: Shape?, color: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1417839207, composer, changed) {
            Surface(modifier = modifier ?: Modifier, shape = shape ?: RectangleShape) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}
