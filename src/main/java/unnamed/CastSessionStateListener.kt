/*
 * Keeps the cast manager's session and the shared castConnected flag in step with the session
 * manager's events. Started and resumed sessions are attached. An ended one clears the session and
 * unbinds the continue-play service. Failures are only logged, and the other events do nothing.
 */
package unnamed

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.logger.TvingLog

/** Follows the cast sessions: a started or resumed session becomes the manager's, an ended one is dropped. */
class CastSessionStateListener(private val manager: GoogleCastManager) : SessionManagerListener<CastSession> {
    override fun onSessionStarted(session: CastSession, sessionId: String) = attach(session)
    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = attach(session)

    /**
     * Runs the same way whatever the error code, including zero.
     */
    override fun onSessionEnded(session: CastSession, error: Int) {
        TvingLog.d("<<<<<< onSessionEnded error=$error")
        manager.castSession = null
        manager.unbindContinuePlayService()
        ChromecastHolder.castConnected.value = false
    }

    override fun onSessionStarting(session: CastSession) = Unit
    override fun onSessionStartFailed(session: CastSession, error: Int) = TvingLog.d("<<<<<< onSessionStartFailed error=$error")
    override fun onSessionEnding(session: CastSession) = Unit
    override fun onSessionResuming(session: CastSession, sessionId: String) = Unit
    override fun onSessionResumeFailed(session: CastSession, error: Int) = TvingLog.d("<<<<<< onSessionResumeFailed error=$error")
    override fun onSessionSuspended(session: CastSession, reason: Int) = Unit

    /**
     * Stores the session and sets the flag before it refreshes the progress listener and runs the
     * session-check callback, if one is set.
     */
    private fun attach(session: CastSession) {
        TvingLog.d("<<<<<< cast session attached")
        manager.castSession = session
        ChromecastHolder.castConnected.value = true
        manager.refreshProgressListener()
        manager.sessionCheckCallback?.invoke()
    }
}
