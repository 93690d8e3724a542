package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource

/** Paged flows over a band source (the served Paging Pager), 20 bands a page. */
object PagerFlows {
    @JvmStatic
    fun create(source: () -> PagingSource<Int, HomeBand>): PagedFlow =
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = source).flow
}
