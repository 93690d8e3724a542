/*
 * Runs as a suspend function taking a coroutine scope. Inside a started-lifecycle block it
 * collects the provider's insets states and copies each state's system-bar top and bottom into the
 * view's padding, leaving left and right padding unchanged.
 */
package unnamed

import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Pads the download screen's content (its android.R.id.primary container) by the system bars while the screen is started. */
class BindWindowInsetsJob(
    private val activity: FragmentActivity,
    private val windowInsetsStateProvider: WindowInsetsStateProvider,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the activity is destroyed, so invoke returns only then.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            windowInsetsStateProvider.windowInsetsState.collect {
                // When no such view is in the layout, the safe call skips that state.
                activity.findViewById<View>(android.R.id.primary)
                    ?.updatePadding(top = it.systemBars.top, bottom = it.systemBars.bottom)
            }
        }
    }
}
