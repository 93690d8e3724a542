package unnamed

import androidx.compose.ui.unit.dp

/** Pixel and dp helpers: areEqual lets NaN match NaN, toDp divides by the display density. */
object DimensionUtils {
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = java.lang.Float.compare(a, b) == 0
    @JvmStatic fun toDp(px: Int): Int = (px / android.content.res.Resources.getSystem().displayMetrics.density).toInt()
}
