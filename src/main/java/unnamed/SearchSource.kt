package unnamed

// What TaggedWrapper's use-case methods call on the object they wrap (the DI hands it in).
// Nothing in the tree implements these yet: their implementations are the data sources the DI's
// providers are to build.

/** A paged search: [search] loads page [page] of the results for [query]. */
interface SearchSource {
    suspend fun search(query: String, page: Int): Any?
}
