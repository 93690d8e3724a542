package unnamed

import androidx.fragment.app.FragmentActivity

/** Lays an activity out edge to edge and publishes its window insets. */
interface WindowInsetsHandler {
    fun setupWindowInsets(activity: FragmentActivity, stateProvider: WindowInsetsStateProvider)
}
