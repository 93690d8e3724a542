// Compose's Alignment constants under the names the compiled layouts read.
package unnamed

import androidx.compose.ui.Alignment

/**
 * Every field holds one of Compose's predefined Alignment values, and most are extra names for the
 * same value. For example, topStart, TopStart, TOP_START, boxTopStart, boxDefault,
 * contentAlignment and CONTENT_ALIGNMENT all equal Alignment.TopStart, so redefining topStart
 * changes all of them.
 */
object Alignments {
    /**
     * The aliases below read topStart, so it must stay declared before them.
     */
    @JvmField val topStart = Alignment.TopStart
    /** A box's default content alignment. */
    @JvmField val CONTENT_ALIGNMENT = topStart
    /** A sheet's drag handle: centred at the top. */
    @JvmField val CHILD_ALIGNMENT = Alignment.TopCenter
    @JvmField val TopStart = topStart
    @JvmField val TOP_START = topStart
    @JvmField val boxTopStart = topStart
    @JvmField val boxDefault = topStart
    @JvmField val contentAlignment = topStart
    /**
     * Only TOP_END aliases this value.
     */
    @JvmField val topEnd = Alignment.TopEnd
    @JvmField val TOP_END = topEnd
    @JvmField val center = Alignment.Center
    @JvmField val CENTER = center
    @JvmField val Center = center
    @JvmField val boxCenter = center
    @JvmField val centerStart = Alignment.CenterStart
    @JvmField val CenterStart = centerStart
    @JvmField val CENTER_START = centerStart
    /**
     * CenterEnd and centerEnd each read Alignment.CenterEnd directly, and CENTER_END aliases
     * CenterEnd, so all three are the same value.
     */
    @JvmField val CenterEnd = Alignment.CenterEnd
    @JvmField val centerEnd = Alignment.CenterEnd
    @JvmField val CENTER_END = CenterEnd
    @JvmField val bottomStart = Alignment.BottomStart
    @JvmField val BottomStart = bottomStart
    @JvmField val bottomCenter = Alignment.BottomCenter
    @JvmField val BOTTOM_CENTER = bottomCenter
    /**
     * bottomEnd has no other name here.
     */
    @JvmField val bottomEnd = Alignment.BottomEnd
    /** A shorts page's overlay button: centred at the bottom. */
    @JvmField val overlayAlignment = bottomCenter
    /**
     * From here the values are Compose's one-dimensional alignments: start and centerHorizontally
     * are Alignment.Horizontal, for a Column's children, while top, bottom and centerVertically
     * are Alignment.Vertical, for a Row's children.
     */
    @JvmField val start = Alignment.Start
    @JvmField val START = start
    @JvmField val Start = start
    @JvmField val horizontalStart = start
    @JvmField val columnDefault = start
    @JvmField val COLUMN_HORIZONTAL = start
    @JvmField val centerHorizontally = Alignment.CenterHorizontally
    @JvmField val CENTER_HORIZONTALLY = centerHorizontally
    @JvmField val horizontalCenter = centerHorizontally
    @JvmField val top = Alignment.Top
    @JvmField val Top = top
    @JvmField val verticalTop = top
    @JvmField val bottom = Alignment.Bottom
    @JvmField val verticalBottom = bottom
    @JvmField val centerVertically = Alignment.CenterVertically
    @JvmField val CenterVertically = centerVertically
    @JvmField val CENTER_VERTICALLY = centerVertically
    /** The top bar's row: its icons and title centred vertically. */
    @JvmField val ROW_VERTICAL = centerVertically
    @JvmField val verticalCenter = centerVertically
}
