package unnamed

/** A repository that answers a request by key. */
interface KeyedItemSource {
    fun request(key: String): Any?
}
