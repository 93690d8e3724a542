/*
 * Runs until its coroutine is cancelled, reading the pager's current page through a snapshot flow.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/** Tells the latest scrolled-callback each new current page of the pager. */
class PagerScrollEffect(private val pagerState: PagerState, private val group: FilterGroup, private val onScrolled: State<*>, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback is read from its State at each emission, so a lambda replaced after launch
        // gets the later pages.
        snapshotFlow { pagerState.currentPage }.collect { (onScrolled.value as (Any?) -> Any?).invoke(it) }
    }
}
