package unnamed

/**
 * Compose's items(list) key lambda (LazyDsl): the key of the item at an index is [key] of that
 * item. [kind] is the merged lambda's number (7 in LambdaDispatcher).
 */
class KeyMapper(@JvmField val kind: Int, private val key: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
