package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Stores each value of page [page]'s flow in [host]. */
class PageResultHandler(private val page: Int, completion: Continuation<*>?, private val host: PagedListViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        host.loadedPages[page] = value
    }
}
