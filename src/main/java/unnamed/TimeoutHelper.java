package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

/**
 * kotlinx.coroutines' withTimeoutOrNull in the form the compiled state machines call it: the
 * block and the caller's continuation as arguments, the value, null on timeout, or
 * COROUTINE_SUSPENDED as the result.
 */
public final class TimeoutHelper {
    private TimeoutHelper() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object withTimeoutOrNull(long timeMillis, Object block, Continuation continuation) {
        // A class implementing a suspend function type is a Function2 with the continuation last.
        return TimeoutKt.withTimeoutOrNull(timeMillis, (Function2) block, continuation);
    }
}
