package unnamed

import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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

object ComposeUtils3 {
    /** A text button labelled [text] that runs [onClick] (the notification banner's settings button). */
    @JvmStatic
    fun button(changed: Int, composer: Composer, modifier: Modifier, text: String, onClick: () -> Unit) {
        restartGroup(-1306480442, composer, changed) {
            TextButton(onClick = onClick, modifier = modifier) { Text(text) }
        }
    }
}

/** A click handed on to a one-argument callback (kind 21: the notification banner's settings click, which carries nothing). */
class ComposeSlotLambdaAdapter(private val callback: Function1<Any, Unit>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback(Unit)
    }
}
