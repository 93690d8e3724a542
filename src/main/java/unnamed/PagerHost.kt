package unnamed

import androidx.compose.foundation.pager.PagerState

/** The host of a pager, scrolled to a page by kind 3. */
class PagerHost(val pagerState: PagerState)
