/*
 * Pairs a text size with button padding as a value type. It also offers three shared presets,
 * Large, Medium and Small, each built once when the companion object initializes.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ButtonSize (
    val fontSize: TextUnit,
    val paddingValues: PaddingValues,
) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is ButtonSize) {
                return false
            }

            // fontSize compares as a TextUnit. paddingValues uses its own equals.
            if (fontSize == other.fontSize && (paddingValues == other.paddingValues)) {
            } else {
                return false
            }
        }

        return true
    }

    override fun hashCode(): Int {
        // Gives the same result as folding from 0 with 31 * result + hash over fontSize and then
        // paddingValues. Objects that are equal under equals therefore share a hash.
        val i = fontSize.hashCode() * 31
        return paddingValues.hashCode() + i
    }

    override fun toString(): String {
        return "ButtonSize(fontSize=" + fontSize + ", paddingValues=" + paddingValues + ")"
    }

    companion object {
        /** The three sizes of the design system's buttons. */
        val Large = ButtonSize(16.sp, PaddingValues(horizontal = 20.dp, vertical = 14.dp))
        val Medium = ButtonSize(14.sp, PaddingValues(horizontal = 16.dp, vertical = 10.dp))
        val Small = ButtonSize(12.sp, PaddingValues(horizontal = 12.dp, vertical = 6.dp))
    }
}
