/*
 * Wraps another AppContext so that calls to c sharing a request key within a time window run the
 * delegate only once, while a, b and d pass straight through. c asks getInterval on each call and
 * goes straight to the delegate when the interval is 0 or the key is null. Otherwise it finds or
 * creates an OngoingRequest under the map's lock, then runs and awaits that entry's FutureTask.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

public final class ApiRequestDeduplicator implements AppContext {
    public final AppContext delegate;
    public final ModelLambda expirationProvider;
    public final ConcurrentHashMap ongoingRequests;

    public ApiRequestDeduplicator(
            AppContext appContext,
            ModelLambda modelLambda
    ) {
        // Fails at once with NullPointerException on a null context.
        appContext.getClass();
        this.delegate = appContext;
        this.expirationProvider = modelLambda;
        this.ongoingRequests = new ConcurrentHashMap();
    }

    @Override
    public final void a() {
        this.delegate.a();
    }

    @Override
    public final void b(String value) {
        this.delegate.b(value);
    }

    @Override
    public final ApiResponse c(ApiRequest request, String target, String subscriber) {
        OngoingRequest ongoing;
        request.getClass();
        AppLogger.b("send(request: " + request.getClass().getSimpleName() + ", key: " + request.h() + ", interval: " + getInterval() + ", skipApiDedup: " + request.f() + ")");
        if (getInterval() == 0) {
            return this.delegate.c(request, target, subscriber);
        }
        String key = request.h();
        if (key == null) {
            return this.delegate.c(request, target, subscriber);
        }
        AppLogger.c("dedup key: " + key);
        synchronized (this.ongoingRequests) {
            OngoingRequest existing = (OngoingRequest) this.ongoingRequests.get(key);
            // Expiry is measured from the entry's creation time a. With an interval of 500, an
            // entry created at 1000 and checked at 1600 is 600 old and is dropped.
            if (existing != null && System.currentTimeMillis() - existing.a > getInterval()) {
                AppLogger.b("send(request: " + request.getClass().getSimpleName() + " removed expired request");
                this.ongoingRequests.remove(key);
            }
            ongoing = (OngoingRequest) this.ongoingRequests.get(key);
            // A true request.f() replaces any cached entry for the key, so later callers share the
            // new task.
            if (ongoing == null || request.f()) {
                AppLogger.b("send(request: " + request.getClass().getSimpleName() + ") creates new ongoing request");
                FutureTask futureTask = new FutureTask(new DeduplicatorCallable(0, this, request, target, subscriber));
                OngoingRequest created = new OngoingRequest(System.currentTimeMillis(), futureTask, subscriber);
                this.ongoingRequests.put(key, created);
                ongoing = created;
            } else {
                AppLogger.b("send(request: " + request.getClass().getSimpleName() + ") has cached request");
            }
            if (subscriber != null) {
                ongoing.d.add(subscriber);
            }
        }
        // The shared task runs outside the lock so that callers with the same key wait on one result
        try {
            FutureTask futureTask2 = ongoing.b;
            // FutureTask.run does nothing once the task has started, so only the first caller runs
            // the delegate; the others block in get for its result.
            futureTask2.run();
            return (ApiResponse) futureTask2.get();
        } catch (Exception e) {
            // A SessionError cause is rethrown as it is; any other failure, interruption included,
            // is wrapped in a new SessionError.
            Throwable cause = e.getCause();
            if (cause instanceof SessionError) {
                throw ApiRequestDeduplicator.<RuntimeException>rethrow(cause);
            }
            throw ApiRequestDeduplicator.<RuntimeException>rethrow(new SessionError(0, e));
        }
    }

    @Override
    public final void d() {
        AppLogger.b(">> ApiRequestDeduplicator::cancelAllRequests()");
        synchronized (this.ongoingRequests) {
            // Clearing only forgets the entries; callers already holding a task still run it or
            // await it.
            this.ongoingRequests.clear();
        }
        this.delegate.d();
    }

    /**
     * Null or non-positive values give 0, which turns deduplication off. Positive values are
     * raised to at least 50, so 20 gives 50 and 300 stays 300.
     */
    public final long getInterval() {
        ModelLambda modelLambda = this.expirationProvider;
        Long l = (Long) modelLambda.invoke();
        if (l == null) {
            return 0L;
        }
        long jLongValue = l;
        if (jLongValue <= 0) {
            return 0L;
        }
        return Math.max(jLongValue, 50L);
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
