package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.VerticalAlignmentLine

object BaselineLines {
    /** The middle of a child, as an offset from its start. */
    @JvmField val middle: AlignmentLine = VerticalAlignmentLine { first, second -> minOf(first, second) }
}
