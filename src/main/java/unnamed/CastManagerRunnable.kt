package unnamed

import com.ralromex.core.cast.googlecast.GoogleCastManager

/** Posted once media of a running receiver session is re-attached: reads the receiver's tracks again. */
class CastManagerRunnable(private val manager: GoogleCastManager, val kind: Int) : Runnable {
    override fun run() {
        manager.restoreTracks()
    }
}
