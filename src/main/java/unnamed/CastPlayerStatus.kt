package unnamed

import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.logger.TvingLog

/** The cast player's item listener: an item the receiver moved to becomes the manager's current media. */
class CastPlayerStatus(private val manager: GoogleCastManager) {
    fun onMediaItemTransition(mediaId: String?) {
        TvingLog.d("<<<<<< CastPlayer.onMediaItemTransition mediaId=$mediaId")
        if (!mediaId.isNullOrEmpty()) manager.currentMediaCode = mediaId
    }
}
