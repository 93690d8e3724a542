package unnamed

/** Where a list of contents is fetched from (e.g. a category's API URL); the repository reads it. */
interface ContentSource {
    /** The address the page is fetched from; null for the first page, which the loader's own address gives. */
    fun get(): String? = null
}
