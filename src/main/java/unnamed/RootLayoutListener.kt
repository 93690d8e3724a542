package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the window's root view and reports, on each layout pass, how far the visible frame's
 * bottom sits above the root view's bottom (the keyboard's height while it is open, else 0).
 */
class RootLayoutListener(
    private val rootView: View,
    private val onBottomChanged: (Int) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val frame = Rect()
        rootView.getWindowVisibleDisplayFrame(frame)
        onBottomChanged(rootView.rootView.height - frame.bottom)
    }
}
