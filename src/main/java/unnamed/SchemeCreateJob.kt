package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import net.cj.cjhv.gs.tving.presentation.scheme.SchemeBaseActivity

/** Started when a scheme activity is created: while it is started, each screen state (multi-window in or out) re-reads its screen size. */
class SchemeCreateJob(private val activity: SchemeBaseActivity, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.screenStateProvider.state.collect { state ->
                activity.screenSize.getSize(activity, activity.appInfoProvider.isDesktopModeEnabled(activity), state.isInMultiWindow)?.let {
                    activity.screenSize.width = maxOf(it.x, it.y)
                    activity.screenSize.height = minOf(it.x, it.y)
                }
            }
        }
    }
}
