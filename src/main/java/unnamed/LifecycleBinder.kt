package unnamed

import com.ralromex.core.cast.googlecast.GoogleCastManager

/** Registers the cast manager's listeners again, for a session that came up after the manager. */
class LifecycleBinder(private val manager: GoogleCastManager, val kind: Int) : Runnable {
    override fun run() = manager.registerCastListeners()
}
