package helper

import android.app.Activity

/**
 * Tells a screen whether its multi-window state changed since the last check: the mode was
 * entered or left, or the window turned while in it.
 */
class MultiWindowController(activity: Activity) {
    private var inMultiWindow = activity.isInMultiWindowMode
    private var orientationChanged = false

    fun onOrientationChanged() {
        orientationChanged = true
    }

    fun checkChanged(activity: Activity): Boolean {
        val now = activity.isInMultiWindowMode
        val changed = now != inMultiWindow || orientationChanged
        inMultiWindow = now
        orientationChanged = false
        return changed
    }
}
