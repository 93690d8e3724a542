package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.DpSize

object OverlayDefaults {
    /** The overlay's size, 200dp by 48dp, as packed [DpSize] bits (width in the upper half). */
    val ContentSize: Long = (200f.toRawBits().toLong() shl 32) or (48f.toRawBits().toLong() and 0xffffffffL)
}
