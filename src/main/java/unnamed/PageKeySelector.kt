package unnamed

/** The key a page state is told apart by (kind 0: the page itself). */
class PageKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(page: Any?): Any? = page
}
