package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Scrolls the tab pager to the page [index] (kind 1: the tab of a category's handler). */
class ScrollToIndexTask(
    private val pagerState: PagerState,
    private val index: Int,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
