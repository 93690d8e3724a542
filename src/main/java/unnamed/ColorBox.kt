package unnamed

import androidx.compose.ui.graphics.Color

/** Compose's boxed Color for a packed colour value. */
fun ColorBox(value: Long): Color = Color(value.toULong())

object ColorBox {
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = ColorMath.withAlpha(alpha, color)
    /** The tint of the close icon drawn over images: white. */
    @JvmField val defaultTint: Long = Color.White.value.toLong()
}
