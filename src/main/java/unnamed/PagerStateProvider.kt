package unnamed

import androidx.compose.foundation.pager.PagerState

/** Kind 2: the pager's current page, read through a derived state. */
class PagerStateProvider(private val pagerState: PagerState, private val kind: Int) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
