/*
 * The shared dp sizes of band rows: side padding, two item gaps, and the wide card's 200 by 112
 * size.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object BandItemDefaults {
    val HorizontalPadding = 16.dp
    val ItemSpacing = 8.dp
    val WideItemSpacing = 12.dp
    val WideItemSize = DpSize(200.dp, 112.dp)
}
