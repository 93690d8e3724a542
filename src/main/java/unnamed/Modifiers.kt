// Compose's background modifiers and modifier materialising under another name the compiled layouts use.
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materialize

/**
 * Each member forwards to BackgroundModifiers or to composer.materialize and adds nothing beyond a
 * static name for the compiled layouts.
 */
object Modifiers {
    /**
     * Both fields are built once when the object loads, so every caller reads the same instance.
     */
    @JvmField val RECTANGLE_SHAPE: Shape = RectangleShape
    @JvmField val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()

    /**
     * The colour is a packed long and is passed on unchanged to BackgroundModifiers.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = BackgroundModifiers.background(modifier, color, shape)
    /**
     * The shape may be null here; the shape and flags reach BackgroundModifiers exactly as given.
     */
    @JvmStatic fun backgroundBrush(modifier: Modifier, brush: Brush, shape: Shape?, flags: Int): Modifier = BackgroundModifiers.background(modifier, brush, shape, flags)
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
