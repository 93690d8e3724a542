package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.material3.ripple
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** material3's ripple of [radius] dp in a packed colour; unbounded ripples spread past the layout's bounds. */
object Ripples {
    @JvmStatic
    fun create(radius: Float, mask: Int, color: Long, bounded: Boolean): Indication =
        ripple(bounded = bounded, radius = Dp(radius), color = Color(color.toULong()))
}
