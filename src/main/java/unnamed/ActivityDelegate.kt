package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/** Attaches a screen's window to the insets provider and tells the screen of each change while it is started. */
class ActivityDelegate {
    fun attach(activity: FragmentActivity?, windowInsetsStateProvider: WindowInsetsStateProvider) {
        if (activity == null) return
        windowInsetsStateProvider.attachView(activity.window.decorView)
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                windowInsetsStateProvider.windowInsetsState.collect {
                    (activity as? InsetsBinder)?.bindWindowInsets(windowInsetsStateProvider)
                }
            }
        }
    }
}
