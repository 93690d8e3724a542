package viewutil

import android.view.View

object ViewUtils {
    /** Shows or hides view: mode is a View visibility (VISIBLE, INVISIBLE, GONE). */
    @JvmStatic
    fun applyMode(view: View, mode: Int) {
        view.visibility = mode
    }
}
