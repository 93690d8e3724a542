/*
 * Wraps a packed colour long. The static helpers unpack it into Compose's Color to read channels
 * or colour space, convert it or replace its alpha, then pack any resulting colour back into a
 * long. Equality and hashing use the long alone.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/** A colour packed in a long, as Compose packs it. */
class Color2(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is Color2 && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = format(value)

    companion object {
        // Compose stores colours as a ULong, and toLong keeps the same 64 bits, so each constant
        // round-trips through Color(value.toULong()).
        @JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
        @JvmField val transparent: Long = Color.Transparent.value.toLong()
        @JvmField val black: Long = Color.Black.value.toLong()
        // isSame and areEqual compare raw bits, so one colour packed in two colour spaces counts
        // as different.
        @JvmStatic fun isSame(a: Long, b: Long): Boolean = a == b
        @JvmStatic fun format(value: Long): String = Color(value.toULong()).toString()
        @JvmStatic fun redOf(value: Long): Float = Color(value.toULong()).red
        @JvmStatic fun greenOf(value: Long): Float = Color(value.toULong()).green
        @JvmStatic fun blueOf(value: Long): Float = Color(value.toULong()).blue
        @JvmStatic fun alphaOf(value: Long): Float = Color(value.toULong()).alpha
        @JvmStatic fun colorSpaceOf(value: Long): ColorSpace = Color(value.toULong()).colorSpace
        @JvmStatic fun convert(value: Long, space: ColorSpace): Long = Color(value.toULong()).convert(space).value.toLong()
        @JvmField val Default: Long = UNSPECIFIED
        /** No tint: a filled icon keeps its own colours. */
        @JvmField val iconTint: Long = UNSPECIFIED
        @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
        @JvmStatic fun describe(value: Long): String = format(value)
        // Returns a packed value with only the alpha replaced; withAlpha forwards here in the same
        // order, with alpha first.
        @JvmStatic fun copyAlpha(alpha: Float, value: Long): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()
        @JvmStatic fun withAlpha(alpha: Float, value: Long): Long = copyAlpha(alpha, value)
    }
}
