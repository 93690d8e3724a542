package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

// The web screen bridge's tasks that WebActionHandler kind 21 starts for a page's requests: the
// page's element value, the re-login, the social login, the profile and user info the page hands
// over, and the push info refresh.

/**
 * A page's value for one of its views (ViewValueCommand, kind 7), applied on the view's thread:
 * true gives the view the focus and opens the keyboard for it, false takes the focus away and
 * closes the keyboard. Nothing happens once the activity is finishing.
 */
class ViewValueRunnable(
    private val activity: Activity,
    private val view: View,
    private val value: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        val input = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (value == true) {
            view.requestFocus()
            input.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            view.clearFocus()
            input.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
