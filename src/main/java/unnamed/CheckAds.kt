package unnamed

import com.ralromex.logger.TvingLog
import com.ralromex.player.core.data.player.TvingExoPlayer
import kotlin.coroutines.Continuation

/**
 * The ad check before the content is prepared: true when the content may be prepared now, false while
 * the client-side ad of the player's ad session plays first. It answers at once (never suspends).
 */
fun TvingExoPlayer.checkAds(mediaInfo: MediaInfo, continuation: Continuation<*>): Any? {
    TvingLog.d(logTag, "checkAds() called with: mediaInfo = ${mediaInfo.mediaCode}", 3)
    return !adManager.isAdActive()
}
