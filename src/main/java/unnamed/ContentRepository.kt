package unnamed

/**
 * The content repository the DI hands to the start, main and player view models: the content detail
 * repository under one of its uses (kind 0 for playback rights); refresh() renews what it caches.
 */
class ContentRepository(@JvmField val detailRepository: ContentDetailRepository, @JvmField val kind: Int) {
    suspend fun refresh() = detailRepository.refresh()
}
