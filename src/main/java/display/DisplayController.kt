package display

import android.app.Activity
import android.view.View

/** Lays a screen's content out again after its window's size changed. */
class DisplayController(private val activity: Activity) {
    fun refresh() {
        activity.findViewById<View>(android.R.id.content)?.requestLayout()
    }
}
