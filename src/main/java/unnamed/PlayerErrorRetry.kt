package unnamed

import com.ralromex.player.core.data.player.TvingExoPlayer
import com.ralromex.player.core.domain.player.PlayerError

/** An API error's third value, the media it failed for (ContentInfoNotAvailable(message, actionText, mediaInfo)); null for other errors. */
operator fun PlayerError.component3(): MediaInfo? = (this as? PlayerError.ApiError)?.mediaInfo

/** Prepares [mediaInfo] again, or the media on the player when none is given (the error screen's retry). */
fun TvingExoPlayer.retry(mediaInfo: MediaInfo?) {
    val media = mediaInfo ?: mediaInfoState.value ?: return
    prepareWithMediaInfo(media, false)
}
