package unnamed

/**
 * The contentType lambda of a lazy list's items(list) call, for row [index] of [items]: the rows of
 * these lists (ActionRouter kinds 0, 1, 17 and 20) give no content type of their own, so each row
 * has Compose's default, null.
 */
class ContentTypeLambda(private val kind: Int, private val items: Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
