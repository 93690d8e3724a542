package unnamed

/**
 * The key function of an indexed lazy list (ActionRouter kind 2, ActionDispatcher kind 22): a row
 * is keyed by its index.
 */
class IndexLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(index: Any?, item: Any?): Any? = index
}

/**
 * The key lambda of a lazy list's items call (ActionRouter kind 0): the key of row [index] is what
 * [key] gives for the index and the item at that index.
 */
class PagedKeyLambda(
    private val kind: Int,
    private val key: Function2<*, *, *>,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        @Suppress("UNCHECKED_CAST")
        return (key as Function2<Any?, Any?, Any>).invoke(index, items[index])
    }
}

/**
 * The contentType lambda of a lazy list's items call (ActionRouter kind 0): like
 * [ContentTypeLambda], these rows give no content type of their own, so each has Compose's
 * default, null.
 */
class RowTypeLambda(private val kind: Int, private val items: Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
