// Switches an activity's window between fullscreen (system bars hidden, shown again by a swipe) and normal.
package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.flow.MutableStateFlow

class FullscreenModeManager(private val activity: Activity) {
    /** Whether the window is fullscreen, as last set. */
    val fullscreenState = MutableStateFlow(false)

    fun setFullscreenMode(enabled: Boolean) {
        fullscreenState.value = enabled
        val window = activity.window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        WindowCompat.setDecorFitsSystemWindows(window, !enabled)
        if (enabled) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
