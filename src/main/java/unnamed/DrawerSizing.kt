package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

object DrawerSizing {
    /**
     * The drawer list's start and end padding for the available [maxWidth] (dp): a wide drawer
     * ([wide]) centres the list in at most 600dp, a narrow one keeps 16dp on each side.
     */
    @JvmStatic
    fun computeDrawerSizes(maxWidth: Float, wide: Boolean): Pair<DpValue, DpValue> {
        val side = if (wide && maxWidth > 600f) (maxWidth - 600f) / 2f else 16f
        return Pair(DpValue(side), DpValue(side))
    }
}
