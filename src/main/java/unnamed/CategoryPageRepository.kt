package unnamed

import kotlin.coroutines.Continuation

/** Pages of a category's list. */
interface CategoryPageRepository {
    fun fetchCategoryPage(page: Int, categoryId: String, continuation: Continuation<*>): Any?
}
