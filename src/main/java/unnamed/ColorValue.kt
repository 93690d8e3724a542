// A Compose colour boxed as its packed value, as the compiled code stores and compares colours; the companion works on packed values.
package unnamed

import androidx.compose.ui.graphics.Color

class ColorValue(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is ColorValue && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = Color(value.toULong()).toString()

    companion object {
        @JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
        /** An icon tint left unspecified takes the content colour. */
        @JvmField val DEFAULT_TINT: Long = UNSPECIFIED
        @JvmField val BLACK: Long = Color.Black.value.toLong()
        @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()

        @JvmStatic fun alpha(color: Long): Float = Color(color.toULong()).alpha
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
        @JvmStatic fun copyWithAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)
        @JvmStatic fun almostEquals(first: Long, second: Long): Boolean = first == second
    }
}
