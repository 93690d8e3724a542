/*
 * Delivers a result to the wrapped continuation at most once. It uses an atomic decision field
 * that is read and written only through DECISION_UPDATER$FU. resume forwards to afterResume, which
 * loops on compare-and-set, so if the field changes concurrently it reads the field again and
 * decides again.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public final class OnceContinuation extends ScopedCoroutineBase {
    private volatile int _decision$volatile;
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER$FU =
            AtomicIntegerFieldUpdater.newUpdater(OnceContinuation.class, "_decision$volatile");

    @Override // unnamed.ScopedCoroutineBase
    public final void resume(Object obj) {
        afterResume(obj);
    }

    @Override // unnamed.ScopedCoroutineBase
    public final void afterResume(Object obj) {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        int decision;
        int next;
        do {
            atomicIntegerFieldUpdater = DECISION_UPDATER$FU;
            decision = atomicIntegerFieldUpdater.get(this);
            if (decision == 0) {
                // undecided: mark as resumed so the caller takes the result directly
                next = 2;
            } else if (decision != 1) {
                // Any value other than 0 or 1 means a result was already delivered, so this second
                // resume is reported and dropped.
                CoroutineErrors.reportError("Already resumed");
                return;
            } else {
                // already suspended: dispatch the result to the original continuation
                AppUtils.resumeWithDispatch(CoroutineUtils.intercept(this.continuation), ResultStates.toState(obj));
                return;
            }
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, decision, next));
    }

    public OnceContinuation(Continuation continuation2, CoroutineContext coroutineContext) {
        super(continuation2, coroutineContext);
    }
}
