package unnamed

import com.ralromex.player.core.data.player.TvingExoPlayer

/** A preloaded media that a player took over leaves the preload cache. */
fun TvingExoPlayer.markPreloadUsed(mediaId: String) {
    val cache = preloader ?: return
    cache.statusMap.entries.removeIf { it.value.mediaItem.mediaId == mediaId }
    cache.preloadingIds.remove(mediaId)
}
