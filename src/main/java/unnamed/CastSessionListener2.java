/*
 * Logs every Cast session lifecycle callback through TvingLog. When a session ends while the
 * player is showing, it also asks the player fragment to release its Chromecast connection. The
 * activity passed in is kept for the listener's lifetime and is consulted only in onSessionEnded.
 */
package unnamed;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.ralromex.logger.TvingLog;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;

public final class CastSessionListener2 implements SessionManagerListener {
   public final MainActivity activity;

   public CastSessionListener2(MainActivity activity) {
      this.activity = activity;
   }

   /**
    * The cast and the getClass call fail fast before anything is logged. A session of another type
    * gives ClassCastException, and a null session gives NullPointerException.
    */
   public final void onSessionSuspended(Session session, int reason) {
      ((CastSession)session).getClass();
      TvingLog.d("SessionManagerListener.onSessionSuspended = " + reason);
   }

   public final void onSessionResuming(Session session, String sessionId) {
      CastSession castSession = (CastSession)session;
      castSession.getClass();
      // The session id gets the same null check, so a null id throws before the log call.
      sessionId.getClass();
      TvingLog.d("SessionManagerListener.onSessionResuming " + castSession + ", " + sessionId);
   }

   public final void onSessionEnded(Session session, int error) {
      CastSession castSession = (CastSession)session;
      castSession.getClass();
      TvingLog.d("SessionManagerListener.onSessionEnded = " + error);
      MainActivity activity = this.activity;
      // findPlayerFragment can give null even while the player is reported as showing. In that
      // case nothing is released and the end is only logged.
      if (activity.isPlayerShowing()) {
         PlayerFragment player = activity.findPlayerFragment();
         if (player != null) {
            player.releaseChromeCast();
         }
      }

   }

   public final void onSessionStarted(Session session, String sessionId) {
      ((CastSession)session).getClass();
      sessionId.getClass();
      TvingLog.d("<<<<<< SessionManagerListener.onSessionStarted ");
   }

   /**
    * Start and resume failures are only logged with their error code, and no player state is
    * touched.
    */
   public final void onSessionStartFailed(Session session, int error) {
      CastSession castSession = (CastSession)session;
      castSession.getClass();
      TvingLog.d("<<<<<< SessionManagerListener.onSessionStartFailed = " + error);
   }

   public final void onSessionResumed(Session session, boolean wasSuspended) {
      CastSession castSession = (CastSession)session;
      castSession.getClass();
      TvingLog.d("SessionManagerListener.onSessionResumed = " + castSession + ", " + wasSuspended);
   }

   public final void onSessionResumeFailed(Session session, int error) {
      CastSession castSession = (CastSession)session;
      castSession.getClass();
      TvingLog.d("SessionManagerListener.onSessionResumeFailed = " + error);
   }

   public final void onSessionStarting(Session session) {
      ((CastSession)session).getClass();
      TvingLog.d("<<<<<< SessionManagerListener.onSessionStarting ");
   }

   public final void onSessionEnding(Session session) {
      ((CastSession)session).getClass();
      TvingLog.d("<<<<<< SessionManagerListener.onSessionEnding ");
   }
}
