package unnamed

/**
 * Compose's content type lambdas with the default content type (LazyDsl): kind 14 is the default
 * itself (every item's type is null, LazyItemsBuilder2), kind 1 is items(list)'s per-index lambda
 * over [items] with that default.
 */
class ContentTypeMapper(@JvmField val kind: Int, private val items: List<*>?) : (Any?) -> Any? {
    constructor(kind: Int) : this(kind, null)

    override fun invoke(p1: Any?): Any? {
        if (items != null) items[p1 as Int]
        return null
    }
}
