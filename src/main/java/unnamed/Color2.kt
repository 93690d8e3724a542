package unnamed

import androidx.compose.ui.graphics.Color

/** A colour packed in a long, as Compose packs it. */
class Color2(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is Color2 && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = format(value)

    companion object {
        @JvmStatic fun isSame(a: Long, b: Long): Boolean = a == b
        @JvmStatic fun format(value: Long): String = Color(value.toULong()).toString()
    }
}
