package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Draws one page of the pager: the item at [index] of [items]. */
interface PageContent {
    @Composable
    fun Content(items: List<Any?>, index: Int, pagerState: PagerState, currentPage: State<Int>)
}
