package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

/**
 * kotlinx Mutex's suspend lock in the form the compiled state machines call it: the caller's
 * continuation last, Unit or COROUTINE_SUSPENDED returned.
 */
public final class MutexCalls {
    private MutexCalls() {
    }

    /** Suspends until [mutex] is locked, with no owner. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object lock(Mutex mutex, Continuation continuation) {
        return mutex.lock(null, continuation);
    }
}
