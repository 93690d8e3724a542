package unnamed

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The history list's paging listener (kind 1, HistoryFragment): scrolling down with the last item
 * fully visible asks the view model for the next page. It is also a view-tree scroll listener
 * (ListenerRemover kind 17 removes one from its view's tree observer).
 */
class ScrollListener(private val fragment: HistoryFragment, private val kind: Int) : RecyclerView.OnScrollListener(),
    ViewTreeObserver.OnScrollChangedListener {

    /** A view-tree scroll: the history list pages from its own [onScrolled] reports, so nothing more is asked here. */
    override fun onScrollChanged() = Unit

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastIndex = layoutManager.itemCount - 1
        if (layoutManager.findLastCompletelyVisibleItemPosition() >= lastIndex) {
            fragment.getViewModel().onEvent(HistoryScreenEvent.LoadMore)
        }
    }
}
