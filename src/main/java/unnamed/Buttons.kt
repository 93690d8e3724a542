package unnamed

import androidx.compose.material3.Button
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** A button in [shape] and [colors] whose content [content] draws in the button's row; a tap runs [onClick]. */
object Buttons {
    @JvmStatic
    fun button(
        shape: androidx.compose.ui.graphics.Shape,
        onClick: Function0<*>,
        colors: androidx.compose.material3.ButtonColors,
        content: Function3<Any?, Any?, Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        restartGroup(-1720000032, composer, changed) {
            Button(onClick = { onClick.invoke() }, shape = shape, colors = colors) {
                content.invoke(this, currentComposer, 0)
            }
        }
    }
}
