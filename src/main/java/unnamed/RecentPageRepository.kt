package unnamed

import kotlin.coroutines.Continuation

/** Pages of the recently watched list. */
interface RecentPageRepository {
    fun fetchPage(page: Int, pageSize: Int, continuation: Continuation<*>): Any?
}
