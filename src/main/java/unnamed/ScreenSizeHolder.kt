package unnamed

import android.app.Activity
import android.graphics.Point
import androidx.window.layout.WindowMetricsCalculator

/** The screen size a scheme activity tracks: the window's size in multi-window or desktop mode, else the whole display's. */
class ScreenSizeHolder {
    @JvmField var width = 0
    @JvmField var height = 0

    fun getSize(activity: Activity, isDesktopMode: Boolean, isInMultiWindow: Boolean): Point? {
        val calculator = WindowMetricsCalculator.getOrCreate()
        val bounds = (if (isDesktopMode || isInMultiWindow) calculator.computeCurrentWindowMetrics(activity) else calculator.computeMaximumWindowMetrics(activity)).bounds
        return if (bounds.isEmpty) null else Point(bounds.width(), bounds.height())
    }
}
