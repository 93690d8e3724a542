/*
 * A full-width box of the given height in dp, filled with a vertical gradient from transparent to
 * black at 80% alpha. It is run inside restartGroup with the caller's composer.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A gradient scrim: transparent at the top, dark at the bottom, as tall as its size says. */
object GradientScrimKt {
    @JvmStatic
    fun RenderGradientBackground(size: ScrimSize, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        restartGroup(-1720000043, composer, changed) {
            // Bit 2 of defaults drops the passed modifier, so defaults = 2 gives a plain Modifier
            // even when one was passed.
            Box(
                ((if (defaults and 2 != 0) null else modifier) ?: Modifier).fillMaxWidth().height(size.height.dp)
                    .background(androidx.compose.ui.graphics.Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))))
            )
        }
    }
}
