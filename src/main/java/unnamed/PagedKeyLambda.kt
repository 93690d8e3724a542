package unnamed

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
