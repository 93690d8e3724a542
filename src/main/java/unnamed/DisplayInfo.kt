/*
 * Reports the display's size in pixels: from API 30 (R) it uses the maximum window metrics, and
 * before that the default display's real size.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

/** The display's size in pixels (ProviderFactory3 case 54 builds it over the app context). */
class DisplayInfo(private val context: Context) {
    fun getSize(): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // maximumWindowMetrics gives the largest bounds a window could take, whatever the
            // current window's size.
            val bounds = windowManager.maximumWindowMetrics.bounds
            return Point(bounds.width(), bounds.height())
        }
        val size = Point()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealSize(size)
        return size
    }
}
