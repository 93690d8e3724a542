/*
 * Serves two roles depending on which constructor built it. With two strings and
 * StaticSessionData, handle forwards them and the time value to
 * CrashlyticsNativeComponentDeferredProxy. With a Dispatcher2, an Iterable of ids and a
 * TransportContext, execute updates stored events. The three Object fields hold whichever set was
 * given. execute therefore works only on the second form, and handle only on the first; the other
 * pairing fails with ClassCastException.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class SessionEventTask implements Deferred.DeferredHandler, SessionTask {
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timeValue;

    public SessionEventTask(String str, String str2, long j, StaticSessionData staticSessionData) {
        this.first = str;
        this.second = str2;
        this.timeValue = j;
        this.third = staticSessionData;
    }

    @Override
    public Object execute() {
        Dispatcher2 dispatcher2 = (Dispatcher2) this.first;
        Iterable iterable = (Iterable) this.second;
        TransportContext transportContext = (TransportContext) this.third;
        PreferenceStore2 preferenceStore2 = (PreferenceStore2) dispatcher2.store;
        // Calling getClass fails with NullPointerException if the store is null, before any SQL
        // runs.
        preferenceStore2.getClass();
        // The attempt-count update runs only when the iterable has at least one id. An empty
        // iterable skips it and goes straight to the timestamp update.
        if (iterable.iterator().hasNext()) {
            String str = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(PreferenceStore2.joinIds(iterable));
            // This runs in its own transaction, separate from the timestamp transaction below, so
            // the two updates are not applied atomically together.
            preferenceStore2.runTransaction(new TaskDispatcher2(4, preferenceStore2, str));
        }
        // The stored time is the clock's current value plus timeValue; a clock reading of 1000
        // plus a timeValue of 500 stores 1500 for the TransportContext.
        long jA = ((Clock) dispatcher2.clock).getTime() + this.timeValue;
        preferenceStore2.runTransaction(new TimestampUpdate(jA, transportContext));
        return null;
    }

    @Override
    public void handle(Provider provider) {
        String str = (String) this.first;
        String str2 = (String) this.second;
        StaticSessionData staticSessionData = (StaticSessionData) this.third;
        CrashlyticsNativeComponentDeferredProxy.a(str, str2, this.timeValue, staticSessionData, provider);
    }

    public SessionEventTask(Dispatcher2 dispatcher2, Iterable iterable, TransportContext transportContext, long j) {
        this.first = dispatcher2;
        this.second = iterable;
        this.third = transportContext;
        this.timeValue = j;
    }
}
