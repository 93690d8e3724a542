/*
 * Runs until its coroutine is cancelled, watching the pager's settled page through a snapshot
 * flow.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/** Reports each settled page to [onSettled] as (item index, page). */
class PageSettleJob(
    private val pagerState: PagerState,
    private val itemCount: Int,
    private val onSettled: State<(Any?, Any?) -> Unit>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The settled page changes only after a scroll ends; with 4 items, page 9 reports (1, 9).
        // itemCount must be above zero.
        snapshotFlow { pagerState.settledPage }.distinctUntilChanged().collect { page ->
            onSettled.value(page % itemCount, page)
        }
    }
}
