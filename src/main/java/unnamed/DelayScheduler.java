package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Schedules work that runs after a delay. */
public interface DelayScheduler {

    /**
     * Resumes the continuation after delayInNs nanoseconds.
     */
    void scheduleResume(long delayInNs, ResumableContinuation continuation);

    /**
     * Runs block after timeMillis in the given context; the handle cancels it.
     */
    CancelHandle scheduleTimeout(long timeMillis, Runnable block, CoroutineContext context);

}
