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
}
