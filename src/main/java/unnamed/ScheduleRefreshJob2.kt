/*
 * Once a non-empty list arrives, waits 700 ms, starts a view-model task, and then copies the
 * coach-screen visibility into the given state.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

class ScheduleRefreshJob2(
    private val items: List<*>,
    private val fragment: ShortsFragment,
    private val state: androidx.compose.runtime.MutableState<Any?>
) {

    suspend fun run() {
        // An empty list ends the job with no delay, no task and no state change.
        if (items.isEmpty()) return
        delay(700.milliseconds)
        val init = ShortsFragment.PAGE_COUNT_UNSET
        val route = fragment.shortsViewModel()
        CoroutineLauncher.launch(ColorUtils.scopeOf(route), null, null, ShortsTask(13, null, route), 3)
        val vmResult = fragment.shortsViewModel().isCoachScreenVisible.value
        state.value = vmResult
    }

}
