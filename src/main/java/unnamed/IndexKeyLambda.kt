package unnamed

/** The key of a lazy list item (LambdaDispatcher 9, kind 29): the item itself, its text when it is no plain value. */
class IndexKeyLambda(@JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (item) {
        is String, is Number -> item
        null -> "null"
        else -> item.toString()
    }
}
