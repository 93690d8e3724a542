package unnamed

/** The next pages of a search: [loadMore] loads the page after the last one loaded for [query]. */
class SearchPageRepository(private val search: TaggedWrapper) {
    var query: String = ""
    private var page = 0

    suspend fun loadMore(): Result<Any?> = search.search(query, page + 1).onSuccess { page++ }
}
