package unnamed

/** A channel manager that loads by key. */
interface ChannelManagerImpl {
    suspend fun load(key: String): Any?
}
