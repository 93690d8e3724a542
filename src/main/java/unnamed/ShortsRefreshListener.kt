package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh on the shorts pager: reloads the pages, keeping the current position to restore. */
class ShortsRefreshListener(private val fragment: ShortsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.reloadPages()
    }
}
