package unnamed

import androidx.fragment.app.FragmentActivity

/** A screen that binds itself to the window insets and hears of inset and screen-state changes. */
interface InsetsCallback {
    fun bindInsets(activity: FragmentActivity, stateProvider: WindowInsetsStateProvider)
    fun onInsetsChanged(stateProvider: WindowInsetsStateProvider): Boolean = false
    fun onScreenStateChanged(state: ScreenState): Boolean = false
}
