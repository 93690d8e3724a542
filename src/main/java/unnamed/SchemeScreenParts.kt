package unnamed

import android.app.Activity
import android.graphics.Point
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.window.layout.WindowMetricsCalculator
import com.ralromex.logger.TvingLog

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

/** Lays an activity out edge to edge and publishes its window insets. */
interface WindowInsetsHandler {
    fun setupWindowInsets(activity: FragmentActivity, stateProvider: WindowInsetsStateProvider)
}

class WindowInsetsHandlerImpl : WindowInsetsHandler {
    override fun setupWindowInsets(activity: FragmentActivity, stateProvider: WindowInsetsStateProvider) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        stateProvider.attachView(activity.window.decorView)
    }
}

/** Logs each lifecycle step of the screen it names. */
class LifecycleLogObserver(private val name: String) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        TvingLog.d(">> $name::$event")
    }
}
