package unnamed

import com.ralromex.logger.TvingLog
import com.ralromex.player.core.data.player.TvingExoPlayer

/** The content now prepared: the engine's volume follows the mute state. */
fun TvingExoPlayer.updateContent(contentCode: String, muted: Boolean) {
    TvingLog.d(logTag, "updateContent() called with: contentCode = $contentCode, muted = $muted", 3)
    player?.volume = if (muted) 0f else fullVolume()
}
