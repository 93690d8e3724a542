/*
 * Holds the current SessionConfig and an optional refresher, and answers token, feature and
 * session queries from them. getToken and hasChatFeature read the session key info of the current
 * config, while hasActiveSession asks a lazily created SessionStore. refreshSession submits a
 * SessionTokenRefreshTask to the refresher's executor. clearSession2 drops the session, stops and
 * shuts down that executor, and forgets the refresher.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Future;

public final class SessionManager2 implements SessionProvider, Controller {
    public final SessionClient config;
    public final Lazy sessionLazy;
    public SessionConfig session;
    public ViewModelLazy refresher;
    public FanTalkTracker sessionHolder;

    public SessionManager2(SessionClient sessionClient) {
        this.config = sessionClient;
        // The store is built on the first hasActiveSession call, not in the constructor.
        this.sessionLazy = LazyFactory.lazy(new DispatchLambda3(this, 1));
    }

    @Override
    public final String getToken() {
        SessionInfo sessionKeyInfo;
        SessionConfig sessionConfig = this.session;
        // Null when there is no session or the session has no key info.
        if (sessionConfig != null && (sessionKeyInfo = sessionConfig.sessionKeyInfo) != null) {
            return sessionKeyInfo.token;
        }
        return null;
    }

    @Override
    public final SessionConfig getSession() {
        return this.session;
    }

    @Override
    public final Future refreshSession(int i) {
        ConnectionLog.logDevFormat(HashCombiner.build(HashCombiner.newBuilderIntString(i, "refreshSession: ", ", session null: "), this.session == null, '.'));
        ViewModelLazy viewModelLazy = this.refresher;
        // Without a refresher nothing is submitted, and the caller gets null instead of a Future.
        if (viewModelLazy != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Submits while holding the refresher's lock. The task is stamped with the request
            // code and the time read just before locking.
            synchronized (viewModelLazy) {
                ConnectionLog.logDebug("submitRefreshTask. code: " + i + ", requestTs: " + currentTimeMillis);
                DelegatingBase delegatingBase = (DelegatingBase) viewModelLazy.slotE;
                return TaskExecutors.submitTask(delegatingBase, new SessionTokenRefreshTask(viewModelLazy, i, currentTimeMillis));
            }
        }
        return null;
    }

    @Override
    public final boolean hasActiveSession() {
        return ((SessionStore) this.sessionLazy.getValue()).getCurrent() != null;
    }

    @Override
    public final boolean hasChatFeature() {
        List list;
        SessionInfo sessionKeyInfo;
        SessionConfig sessionConfig = this.session;
        List list2 = null;
        if (sessionConfig != null && (sessionKeyInfo = sessionConfig.sessionKeyInfo) != null) {
            list2 = sessionKeyInfo.features;
        }
        // Missing key info or a missing feature list counts as having no features, so the result
        // is false.
        if (list2 == null) {
            list = EmptyList.INSTANCE;
        }
        else {
            list = list2;
        }
        if (list == null || !list.contains(SessionFeature.Chat)) {
            return false;
        }
        return true;
    }

    /**
     * With interruptRefresher true the executor is stopped with shutdownNow, and with false by
     * shutdown, after stop is called with the same flag.
     */
    public final synchronized void clearSession2(boolean z) {
        ConnectionLog.logDebug("clearSession(interruptRefresher=" + z + ")");
        this.session = null;
        ViewModelLazy viewModelLazy = this.refresher;
        if (viewModelLazy != null) {
            ConnectionLog.logDebug("destroy session refresher(" + z + ")");
            viewModelLazy.slotD = null;
            DelegatingBase delegatingBase = (DelegatingBase) viewModelLazy.slotE;
            delegatingBase.stop(z);
            if (z) {
                TaskExecutors.shutdownNow(delegatingBase);
            } else {
                TaskExecutors.shutdown(delegatingBase);
            }
        }
        // The refresher is dropped in both cases, so later refreshSession calls return null until
        // a new one is set.
        this.refresher = null;
    }
}
