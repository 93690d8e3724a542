package unnamed

import kotlin.coroutines.Continuation

/** Pages of a list chosen by code; the fetch returns the page as a boxed Result. */
interface CodePageRepository {
    fun fetchByCode(page: Int, pageSize: Int, continuation: Continuation<*>, code: String): Any?
}
