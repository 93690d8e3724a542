/*
 * Holds sessions keyed by id in a SessionMap and creates each one on its first request.
 */
package unnamed;

public class SessionCache extends AbstractSession {
    public volatile SequencedEvent pendingSession;
    public volatile SequencedEvent session;
    public final SessionMap sessionMap;

    public SessionCache(SessionOwner sessionOwner, int i, String str) {
        super(sessionOwner, IdGenerator.counter.incrementAndGet());
        int version = Defaults.VERSION;
        this.sessionMap = new SessionMap(6);
        new KeyedStore();
        sessionOwner.getClass();
    }

    public SequencedEvent getOrCreateSession(long j, long j2, String str) {
        SequencedEvent session;
        // Lookup and creation share one lock on the map, so concurrent callers for the same id get
        // the same SequencedEvent. j2 and str are used only when the session is created.
        synchronized (this.sessionMap) {
            Object existing = this.sessionMap.getSession(j);
            if (existing == null) {
                SequencedEvent created = new SequencedEvent(j, j2, str, this);
                this.sessionMap.setSession(j, created);
                existing = created;
            }
            session = (SequencedEvent) existing;
        }
        return session;
    }
}
