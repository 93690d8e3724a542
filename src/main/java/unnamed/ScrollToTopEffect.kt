package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Scrolls a list (kind 6) or a pager (kind 7) back to its start when [reset] is set. */
class ScrollToTopEffect(private val reset: Boolean, private val state: Any, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!reset) return
        if (kind == 6) (state as LazyListState).scrollToItem(0) else (state as PagerState).scrollToPage(0)
    }
}
