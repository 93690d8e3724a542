/*
 * Runs as a coroutine body that installs an insets listener on the view and then asks for insets.
 * The padding is set at once instead of waiting for the next insets pass.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps [view]'s bottom padding at [bottomPadding] plus the system bars' bottom inset. */
class ViewUpdateTask(private val view: View, private val bottomPadding: Int, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        ViewCompat.setOnApplyWindowInsetsListener(view) { target, insets ->
            target.updatePadding(bottom = bottomPadding + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            // The insets are returned as given, so this listener does not consume them.
            insets
        }
        // Without this request, the listener would first run only when insets are next dispatched.
        ViewCompat.requestApplyInsets(view)
        return Unit
    }
}
