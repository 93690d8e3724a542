// Compose's sp builders under the tree's name.
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object TextUnits {
    @JvmField val companion = TextUnit.Companion
    val unspecified: TextUnit get() = TextUnit.Unspecified
    fun sp(value: Int): TextUnit = value.sp
    fun sp(value: Float): TextUnit = value.sp
    fun sp(value: Double): TextUnit = value.sp
    fun spOf(value: Double): TextUnit = value.sp
    fun spFromInt(value: Int): TextUnit = value.sp
    fun spFromDouble(value: Double): TextUnit = value.sp

    /** A text unit packed as the compiled Text calls take it: the unit type in bits 32-39, the float value below. */
    @JvmStatic fun packed(unit: TextUnit): Long {
        val type = when (unit.type) {
            androidx.compose.ui.unit.TextUnitType.Sp -> 0x100000000L
            androidx.compose.ui.unit.TextUnitType.Em -> 0x200000000L
            else -> 0L
        }
        return type or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
