package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/** The activity this context belongs to, found through its wrappers; fails when there is none. */
fun Context.requireActivity(): AppCompatActivity {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is AppCompatActivity) return current
        current = current.baseContext
    }
    throw IllegalStateException("Context $this is not an activity")
}
