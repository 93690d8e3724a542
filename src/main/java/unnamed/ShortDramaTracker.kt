package unnamed

import androidx.compose.runtime.getValue
import com.ralromex.logger.TvingLog

/** The short-drama player's log sink: the shorts entry and player events, written to the app log. */
class ShortDramaTracker {
    fun sendShortsLog(request: String) = TvingLog.d("ShortDramaTracker", "shorts: $request")

    fun sendPlayerEvent(screenType: String, mediaCode: String) =
        TvingLog.d("ShortDramaTracker", "player event: $screenType ($mediaCode)")
}
