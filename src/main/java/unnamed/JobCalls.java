package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

/**
 * kotlinx Job's suspend calls in the form the compiled state machines make them: the caller's
 * continuation last, the result or COROUTINE_SUSPENDED returned.
 */
public final class JobCalls {
    private JobCalls() {
    }

    /** Suspends until [job] has completed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object join(Job job, Continuation continuation) {
        return job.join(continuation);
    }
}
