package unnamed

/**
 * The content repository the DI hands to the start, main and player view models: the content detail
 * repository under one of its uses (kind 0 for playback rights); refresh() renews what it caches.
 */
class ContentRepository(@JvmField val detailRepository: ContentDetailRepository, @JvmField val kind: Int) {
    /**
     * The detail repository keeps no content of its own, so a refresh re-reads what it is built on: the
     * server settings of the running environment (each host passes ServiceDomain.rebase afresh).
     */
    suspend fun refresh(): String = detailRepository.cacheStore.getApiBaseUrl()

    /** The key VersionCache files its cached versions under (R8's f()): this repository's use. */
    fun f(): ContentRepository = this

    /** The id of that key (R8's b): the use's kind. */
    val b: Long get() = kind.toLong()
}
