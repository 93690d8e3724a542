package unnamed

/** Loads a page of a list by number and size. */
interface PageLoader {
    suspend fun load(page: Int, size: Int): Any?
}
