package unnamed

/**
 * The contentType lambda of a lazy list's items call (ActionRouter kind 0): like
 * [ContentTypeLambda], these rows give no content type of their own, so each has Compose's
 * default, null.
 */
class RowTypeLambda(private val kind: Int, private val items: Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
