package unnamed

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.data.player.TvingExoPlayer

/**
 * The engine for a preloaded media: the player's engine (made by its factory when none is set). The
 * preloaded source is then set on it instead of a new one.
 */
fun TvingExoPlayer.createPlayer(
    mediaId: String,
    streamUrl: String,
    mediaItem: MediaItem,
    looper: Looper,
    subtitles: List<MediaItem.SubtitleConfiguration>?,
    drmFree: Boolean,
    online: Boolean,
): ExoPlayer {
    TvingLog.d(logTag, "createPlayer() called with: mediaId = $mediaId, streamUrl = $streamUrl, mediaItem = ${mediaItem.mediaId}, " +
        "looper = $looper, subtitles = ${subtitles?.size}, drmFree = $drmFree, online = $online", 3)
    initializeEngine()
    return checkNotNull(player) { "No player engine for $mediaId" }
}
