// Compose's Alignment constants under the names some compiled layouts read.
package unnamed

import androidx.compose.ui.Alignment

object BoxAlignment {
    @JvmField val topStart = Alignment.TopStart
    /** Where an overlay strip sits in its box: along the bottom edge. */
    @JvmField val boxAlignment: Alignment = Alignment.BottomCenter
    @JvmField val topCenter = Alignment.TopCenter
    @JvmField val topEnd = Alignment.TopEnd
    @JvmField val center = Alignment.Center
    @JvmField val contentCenter = center
    @JvmField val centerStart = Alignment.CenterStart
    @JvmField val bottomCenter = Alignment.BottomCenter
    @JvmField val start = Alignment.Start
    @JvmField val horizontalStart = start
    @JvmField val columnStart = start
    @JvmField val centerHorizontally = Alignment.CenterHorizontally
    @JvmField val top = Alignment.Top
    @JvmField val centerVertically = Alignment.CenterVertically
    @JvmField val verticalCenter = centerVertically
    /** Box's default content alignment. */
    @JvmField val boxDefault = topStart
    /** Column's default horizontal alignment. */
    @JvmField val columnHorizontal = start
}
