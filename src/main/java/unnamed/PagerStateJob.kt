package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Kind 18: after a configuration or setting change, snaps the pager back onto its current page. */
class PagerStateJob(
    private val pagerState: PagerState,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(pagerState.currentPage)
    }
}
