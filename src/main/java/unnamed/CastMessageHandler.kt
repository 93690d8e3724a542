package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.ralromex.core.cast.googlecast.GoogleCastManager

/** The cast manager's main-thread handler; message 1 retries sending the selected tracks. */
class CastMessageHandler(private val manager: GoogleCastManager, looper: Looper, val kind: Int) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 1) {
            val force = manager.forceTracksRequest
            manager.forceTracksRequest = false
            manager.applyActiveTracks(force)
        }
    }
}
