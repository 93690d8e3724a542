// Compose's background modifiers with colours as packed longs, under the names the compiled layouts use.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Each function here ends in the foundation library's Modifier.background. The Long overloads
 * treat the value as Color's packed ULong form, so a value taken from Color.value.toLong() comes
 * back as the same colour.
 */
object BackgroundModifiers {
    @JvmField val rectangle: Shape = RectangleShape
    @JvmField val RECTANGLE: Shape = RectangleShape
    @JvmField val rectangleShape: Shape = RectangleShape
    @JvmField val RECTANGLE_SHAPE: Shape = RectangleShape
    @JvmField val defaultShape: Shape = RectangleShape
    @JvmField val DEFAULT_SHAPE: Shape = RectangleShape
    /** Suspends for good: the continuation is never resumed (until its job is cancelled). */
    @JvmStatic fun suspendIndefinitely(arg: Any?, continuation: Any?): Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

    /**
     * toULong keeps every bit, so a negative Long is still a valid packed colour. For example,
     * Color.Red packs with its alpha in the top bits, so as a Long it is negative, and it still
     * comes back as opaque red.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
    /**
     * A null shape falls back to RectangleShape. flags is never read, so only the brush and the
     * shape affect the result.
     */
    @JvmStatic fun background(modifier: Modifier, brush: Brush, shape: Shape?, flags: Int): Modifier = modifier.background(brush, shape ?: RectangleShape)
    /**
     * This and the next three functions only forward, unchanged, to the overloads above.
     */
    @JvmStatic fun colorBackground(modifier: Modifier, color: Long, shape: Shape): Modifier = background(modifier, color, shape)
    @JvmStatic fun withBackground(modifier: Modifier, color: Long, shape: Shape): Modifier = background(modifier, color, shape)
    @JvmStatic fun brushBackground(modifier: Modifier, brush: Brush, shape: Shape?, flags: Int): Modifier = background(modifier, brush, shape, flags)
    @JvmStatic fun backgroundBrush(modifier: Modifier, brush: Brush, shape: Shape?, flags: Int): Modifier = background(modifier, brush, shape, flags)
}
