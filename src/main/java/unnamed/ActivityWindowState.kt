package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What ActivityWindowHelper keeps for one attached screen: its last orientation and screen size,
 * and a counter that the helper bumps on each screen-state change in multi-window mode.
 */
class ActivityWindowState(
    val activity: AppCompatActivity,
    val windowInsetsStateProvider: WindowInsetsStateProvider?,
    val config: ActivityWindowConfig,
) : DefaultLifecycleObserver {
    var orientation: Int = activity.resources.configuration.orientation
    var screenSize: ScreenSize? = null
    val sStateHolder = MutableStateFlow(0)
}
