package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/** The activity this context belongs to, found through its wrappers, or null when there is none. */
fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/** The activity this context belongs to, found through its wrappers; fails when there is none. */
fun Context.requireActivity(): AppCompatActivity =
    findActivity() as? AppCompatActivity ?: throw IllegalStateException("Context $this is not an activity")
