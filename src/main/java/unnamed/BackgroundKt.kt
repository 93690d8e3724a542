// Compose's background modifiers and shapes, and Coil's default model equality, under the compiled callers' file-class name.
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import coil.compose.DefaultModelEqualityDelegate
import coil.compose.EqualityDelegate

/**
 * All six shape fields hold the same RectangleShape value, so reading any of them gives a plain
 * rectangle over the whole bounds.
 */
object BackgroundKt {
    @JvmField val rectangleShape: Shape = RectangleShape
    @JvmField val RECTANGLE: Shape = RectangleShape
    @JvmField val DEFAULT_SHAPE: Shape = RectangleShape
    @JvmField val defaultShape: Shape = RectangleShape
    @JvmField val DefaultShape: Shape = RectangleShape
    @JvmField val shape: Shape = RectangleShape
    /**
     * Coil's own default equality delegate, handed on unchanged to callers that read this field.
     */
    @JvmField val defaultModelEquality: EqualityDelegate = DefaultModelEqualityDelegate

    /**
     * Forwards to BackgroundModifiers, which reads the Long as Color's packed value rather than as
     * an ARGB Int.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = BackgroundModifiers.background(modifier, color, shape)
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = BackgroundModifiers.background(modifier, color, shape)
    /**
     * A second name for background; the same colour and shape reach the same modifier.
     */
    @JvmStatic fun backgroundWith(modifier: Modifier, color: Long, shape: Shape): Modifier = background(modifier, color, shape)
    /**
     * flags is forwarded, but BackgroundModifiers never reads it; a null shape becomes
     * RectangleShape there.
     */
    @JvmStatic fun backgroundBrush(modifier: Modifier, brush: Brush, shape: Shape?, flags: Int): Modifier = BackgroundModifiers.background(modifier, brush, shape, flags)
    /**
     * A second name for backgroundBrush.
     */
    @JvmStatic fun backgroundWithBrush(modifier: Modifier, brush: Brush, shape: Shape?, flags: Int): Modifier = backgroundBrush(modifier, brush, shape, flags)
}
