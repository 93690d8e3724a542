/*
 * Publishes window insets as a StateFlow. attachView wires a single view's inset listener so each
 * dispatch rebuilds a PortraitWindowInsetsState. It also applies the view's current root insets at
 * once. The state carries system bars, IME, display cutout, mandatory gesture insets and the
 * platform status bar height.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WindowInsetsStateProvider {
    val _windowInsetsState = MutableStateFlow(PortraitWindowInsetsState())
    val windowInsetsState = _windowInsetsState.asStateFlow()

    /** The same insets, under the name the main, intro and player screens read them by. */
    val insetsState get() = windowInsetsState

    var attachedView: View? = null

    /**
     * Call this again with a new view to move tracking to it.
     */
    fun attachView(view: View) {
        // Reattaching the same view is a no-op and keeps the existing listener.
        if (attachedView == view) {
            return
        }

        // Clearing the old view's listener keeps one view as the only source of state.
        attachedView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
        }

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            applyWindowInsets(view, windowInsets)
            // Returning the insets unchanged leaves them unconsumed for the view's children.
            windowInsets
        }
        attachedView = view

        // The listener fires only on the next dispatch, so any insets already known are applied
        // now; a detached view has none.
        ViewCompat.getRootWindowInsets(view)?.let { windowInsets ->
            applyWindowInsets(view, windowInsets)
        }
    }

    /**
     * Called for every inset dispatch, and the value it builds replaces the whole published state.
     */
    fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat) {
        val res = view.context.resources
        val statusBarHeightResId =
            res.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
        val statusBarHeight =
            if (statusBarHeightResId > 0) {
                res.getDimensionPixelSize(statusBarHeightResId)
            } else {
                0
            }
        // Without insets the state keeps its defaults except for the status bar height.
        val portraitWindowInsetsState = if (!windowInsets.hasInsets()) {
            PortraitWindowInsetsState(statusBarAreaHeight = statusBarHeight)
        } else {
            val coreWindowInsets = windowInsets
            // 519 is an inset type mask
            PortraitWindowInsetsState(
                isAvailable = true,
                systemBars = coreWindowInsets.getInsets(519),
                ime = coreWindowInsets.getInsets(WindowInsetsCompat.Type.ime()),
                safeCutout = coreWindowInsets.getInsets(WindowInsetsCompat.Type.displayCutout()),
                mandatorySystemGestures = coreWindowInsets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures()),
                statusBarAreaHeight = statusBarHeight,
            )
        }

        // A StateFlow notifies collectors only when the new value differs from the old one by
        // equals.
        _windowInsetsState.value = portraitWindowInsetsState
    }
}
