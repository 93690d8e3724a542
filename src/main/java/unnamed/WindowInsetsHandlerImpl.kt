/*
 * Lets the activity's content draw under the system bars, then hands the window's decor view to
 * the state provider.
 */
package unnamed

import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

class WindowInsetsHandlerImpl : WindowInsetsHandler {
    override fun setupWindowInsets(activity: FragmentActivity, stateProvider: WindowInsetsStateProvider) {
        // With fitting turned off, the decor view no longer pads itself, so insets reach the
        // content.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        stateProvider.attachView(activity.window.decorView)
    }
}
