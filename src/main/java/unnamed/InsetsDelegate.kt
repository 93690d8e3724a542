package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/** Attaches an activity's window to an insets provider and tells the activity, while started, each time the insets change. */
class InsetsDelegate {
    fun bind(activity: FragmentActivity, stateProvider: WindowInsetsStateProvider) {
        stateProvider.attachView(activity.window.decorView)
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateProvider.windowInsetsState.collect { (activity as? InsetsCallback)?.onInsetsChanged(stateProvider) }
            }
        }
    }

    fun bindWindowInsetsState(activity: FragmentActivity, stateProvider: WindowInsetsStateProvider) = bind(activity, stateProvider)
}
