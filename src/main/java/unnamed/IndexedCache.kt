package unnamed

/**
 * Items already resolved, by their index; DispatchLambda8 (case 0) looks an index up here before
 * it falls back to the item pool.
 */
class IndexedCache {
    val entries: MutableMap<Int, ItemValue> = HashMap()
}
