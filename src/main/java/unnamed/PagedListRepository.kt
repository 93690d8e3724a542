package unnamed

import kotlinx.coroutines.flow.Flow

/** The pages of the list with [code], given the pages already loaded before [page]. */
interface PagedListRepository {
    fun observePage(page: Int, earlierPages: List<Any?>, code: String): Flow<Any?>
}
