package unnamed

/**
 * The key function of an indexed lazy list (ActionRouter kind 2, ActionDispatcher kind 22): a row
 * is keyed by its index.
 */
class IndexLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(index: Any?, item: Any?): Any? = index
}
