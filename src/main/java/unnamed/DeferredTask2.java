/*
 * Runnable holding one of two deferred jobs, chosen by the constructor used and recorded in kind.
 * Kind 0 updates the shared session in SessionTracker for an event at the timestamp: it starts a
 * session when none exists, ends and restarts it after too long a gap, then stores the event time
 * and persists. Kind 1 passes the timestamp and stored object to the runner's secondary Renderer.
 */
package unnamed;

import android.content.Context;

public final class DeferredTask2 implements Runnable {
  public final int kind;
  public final Object payload;
  public final long timestamp;
  public final Object context;

  public DeferredTask2(ApiCallRunner payload, Object context, long timestamp) {
    super();
    this.kind = 1;
    this.payload = payload;
    this.context = context;
    this.timestamp = timestamp;
  }

  public DeferredTask2(Context context, String result, long timestamp) {
    super();
    this.kind = 0;
    this.timestamp = timestamp;
    this.payload = result;
    this.context = context;
  }

  @Override
  public final void run() {
    switch (this.kind) {
    case 0: {
      long timestamp = this.timestamp;
      String result = (String) this.payload;
      Context context = (Context) this.context;
      SessionRecord currVideo = SessionTracker.currentSession;
      Long lastTime = null;
      if (currVideo != null) {
        lastTime = (Long) currVideo.lastEventTime;
      }
      if (SessionTracker.currentSession == null) {
        SessionTracker.currentSession = new SessionRecord(Long.valueOf(timestamp), null);
        String tag = SessionTracker.sessionTag;
        Navigator.startSession(context, result, tag);
      } else if (lastTime != null) {
        long elapsed = timestamp - lastTime;
        String trackerTag = SessionTracker.TAG;
        AmplitudeResponse response = SessionSettings.forApp(AppContextProvider.current());
        // The gap is in milliseconds and the timeout in seconds, 60 when no settings exist; e.g.
        // last 10000 and now 75000 gives 65000 > 60000, so the session ends and a new one starts.
        if (elapsed > (response == null ? 60 : response.sessionTimeoutSeconds) * 1000) {
          SessionRecord endedSession = SessionTracker.currentSession;
          String endTag = SessionTracker.sessionTag;
          Navigator.endSession(result, endedSession, endTag);
          String startTag = SessionTracker.sessionTag;
          Navigator.startSession(context, result, startTag);
          SessionTracker.currentSession = new SessionRecord(Long.valueOf(timestamp), null);
        } else if (elapsed > 1000L) {
          SessionRecord countedSession = SessionTracker.currentSession;
          if (countedSession != null) countedSession.eventCount++;
        }
      }
      SessionRecord updatedSession = SessionTracker.currentSession;
      if (updatedSession != null) updatedSession.lastEventTime = Long.valueOf(timestamp);
      SessionRecord savedSession = SessionTracker.currentSession;
      if (savedSession != null) savedSession.persist();
      break;
    }
    default: {
      ApiCallRunner runner = (ApiCallRunner) this.payload;
      Object results = this.context;
      long timestamp = this.timestamp;
      Renderer s = (Renderer) runner.secondary;
      String r = AudioFormats.TAG;
      s.dispatch(timestamp, results);
      break;
    }
    }
  }

}
