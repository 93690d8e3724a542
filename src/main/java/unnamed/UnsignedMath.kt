@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** Unsigned arithmetic on the bits of a long. */
object UnsignedMath {
    @JvmStatic fun ulongToDouble(value: Long): Double = value.toULong().toDouble()
}
