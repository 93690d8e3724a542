package unnamed

import kotlin.coroutines.Continuation

/** Pages of a list narrowed by a filter. */
interface FilteredPageRepository {
    fun fetchFiltered(page: Int, filterId: String, pageSize: Int, continuation: Continuation<*>): Any?
}
