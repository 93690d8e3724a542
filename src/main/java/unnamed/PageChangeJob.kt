/*
 * Runs until its coroutine is cancelled, collecting the pager's current page from a snapshot flow
 * and forwarding each new one.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/** Reports each new current page to [onPageChange] and [renderPage] as the item index it shows. */
class PageChangeJob(
    private val pagerState: PagerState,
    private val onPageChange: (Any?) -> Unit,
    private val renderPage: State<(Any?) -> Unit>,
    private val itemCount: Int,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With 5 items, page 12 gives index 2; itemCount must be above zero or the modulo throws.
        snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect { page ->
            val index = page % itemCount
            onPageChange(index)
            // Read through its State at each page, so a callback replaced after launch is the one
            // called.
            renderPage.value(index)
        }
    }
}
