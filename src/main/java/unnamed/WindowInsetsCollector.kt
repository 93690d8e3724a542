package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.cj.cjhv.gs.tving.presentation.scheme.SchemeBaseActivity

/**
 * Asks the view to reapply window insets whenever the activity's insets state publishes a value;
 * the view itself is never inspected.
 */
class WindowInsetsCollector(
    private val activity: SchemeBaseActivity,
    private val view: View
) {
    // Follows the activity's insets state for as long as the collection runs.
    private suspend fun collectInsets() {
        activity.windowInsetsStateProvider.windowInsetsState.collect {
            // A null state means no insets are known yet, so no reapply request is made.
            if (null != it) {
                ViewCompat.requestApplyInsets(view)
            }
        }
    }

    // Restarts the collection each time the activity reaches the started state.
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectInsets()
        }
    }
}
