package unnamed

import com.ralromex.core.cast.googlecast.GoogleCastManager

/** The cast player's track listener: new tracks on the receiver are read and the selection sent again. */
class CastSubtitleState(private val manager: GoogleCastManager, val kind: Int) {
    fun onTracksChanged() {
        manager.restoreTracks()
        manager.applyActiveTracks(false)
    }
}
