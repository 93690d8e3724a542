package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

object AnchorMath {
    /** The child is centred on the anchor. */
    const val defaultAnchor: Float = 0.5f

    /** The x offset that puts the share [bias] of a child [width] pixels wide on the layout's anchor. */
    @JvmStatic
    fun offsetFor(layout: AnchorLayout, width: Int, bias: Float, density: Density): Int =
        with(density) { layout.anchorX.dp.roundToPx() } - (width * bias).roundToInt()
}
