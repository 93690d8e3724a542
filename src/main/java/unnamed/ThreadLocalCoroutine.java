/*
 * Coroutine wrapper that keeps thread-context elements consistent when a continuation resumes on
 * the current thread. It tags its context with UndispatchedContextMarker. Per thread, it stores a
 * pair of context and earlier thread state that must be put back after the coroutine leaves.
 * afterResume installs the continuation's thread context, resumes it, then restores the earlier
 * state on both normal and exceptional paths. The two restore methods decide whether the saved
 * pair or that call performs the restoring.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalCoroutine extends ScopedCoroutineBase {
    private volatile boolean threadLocalIsSet;

    public final ThreadLocal<Pair<CoroutineContext, Object>> threadLocalState = new ThreadLocal<>();

    public ThreadLocalCoroutine(Continuation continuation, CoroutineContext coroutineContext) {
        // The marker is added only when absent, so it is never added twice.
        super(continuation, coroutineContext.get(UndispatchedContextMarker.INSTANCE) == null ? coroutineContext.plus(UndispatchedContextMarker.INSTANCE) : coroutineContext);
        // Without a dispatcher in the caller's context, capture the thread context right away
        if (!(continuation.getContext().get(ContinuationInterceptor.Key) instanceof CacheFactory)) {
            // Applies and then immediately reverts the context elements, keeping the returned
            // earlier state so that restoreThreadLocal can put it back later.
            Object c = ThreadContextUtils.updateContext(coroutineContext, null);
            ThreadContextUtils.restoreContext(coroutineContext, c);
            saveThreadLocal(coroutineContext, c);
        }
    }

    @Override
    public final void onCancelled() {
        restoreThreadLocal();
    }

    public final boolean tryRestoreThreadLocal() {
        // Returns false only when state was saved at some point but none is held for this thread,
        // as after restoreThreadLocal has run; the entry is cleared either way.
        boolean z = this.threadLocalIsSet && this.threadLocalState.get() == null;
        this.threadLocalState.remove();
        return !z;
    }

    public final void restoreThreadLocal() {
        // Does nothing unless saveThreadLocal has run; otherwise it reapplies the saved earlier
        // state for this thread and then clears it.
        if (this.threadLocalIsSet) {
            Pair<CoroutineContext, Object> pair = this.threadLocalState.get();
            if (pair != null) {
                ThreadContextUtils.restoreContext(pair.getFirst(), pair.getSecond());
            }
            this.threadLocalState.remove();
        }
    }

    public final void saveThreadLocal(CoroutineContext coroutineContext, Object obj) {
        this.threadLocalIsSet = true;
        this.threadLocalState.set(new Pair<>(coroutineContext, obj));
    }

    @Override
    public final void afterResume(Object obj) {
        restoreThreadLocal();
        Object obj2 = ResultRecovery.recover(obj);
        Continuation continuation2 = this.continuation;
        CoroutineContext context = continuation2.getContext();
        ThreadLocalCoroutine threadLocalCoroutine = null;
        // When the result is noThreadElements the context has nothing to install, so no caller
        // coroutine is looked up.
        Object c = ThreadContextUtils.updateContext(context, null);
        if (c != ThreadContextUtils.noThreadElements) {
            threadLocalCoroutine = CoroutineContexts.updateCallerContext(continuation2, context, c);
        }
        try {
            continuation2.resumeWith(obj2);
        } catch (Throwable th) {
            // A caller coroutine may take over the restoring. The context is restored here unless
            // its tryRestoreThreadLocal reports false; this applies on the failure path and,
            // below, on success.
            if (threadLocalCoroutine == null || threadLocalCoroutine.tryRestoreThreadLocal()) {
                ThreadContextUtils.restoreContext(context, c);
            }
            throw th;
        }
        if (threadLocalCoroutine != null && !threadLocalCoroutine.tryRestoreThreadLocal()) {
            return;
        }
        ThreadContextUtils.restoreContext(context, c);
    }
}
