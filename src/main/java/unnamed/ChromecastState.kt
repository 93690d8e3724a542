package unnamed

import com.google.android.gms.cast.framework.CastSession

/** Holds the player's current Chromecast session; DispatchAction kind 23 clears it before the player controller is released. */
class ChromecastState {
    var currentSession: CastSession? = null
        private set

    fun setSession(session: CastSession?) {
        currentSession = session
    }

    /** Ends the held session (the cause, if any, is what ended it). */
    fun finish(cause: Throwable?) {
        currentSession = null
    }
}
