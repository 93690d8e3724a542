/*
 * Adapts a plain Executor into a coroutine dispatcher that can also delay work. Tasks go straight
 * to the executor. When the executor rejects a task, the coroutine context is told of the
 * cancellation and the task goes to a fallback dispatcher instead. Delayed resumes and timeouts
 * use the executor's own scheduling when it is a ScheduledExecutorService. Otherwise, or on
 * rejection, they go to a shared default scheduler. Equality and hash follow the identity of the
 * wrapped executor, and close shuts it down only if it is an ExecutorService.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;

public final class ExecutorDispatcher extends DispatcherBase implements DelayScheduler {

    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {

        this.executor = executor;
        Method policySetter = ExecutorReflection.policySetter;
        try {
            ScheduledThreadPoolExecutor scheduledPool;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledPool = (ScheduledThreadPoolExecutor) executor;
            } else {
                scheduledPool = null;
            }
            // Only for a ScheduledThreadPoolExecutor, a reflectively found setter is invoked with
            // true; it is skipped when the method was not found.
            if (scheduledPool != null) {
                Method setter = ExecutorReflection.policySetter;
                if (setter != null) {
                    setter.invoke(scheduledPool, Boolean.TRUE);
                }
            }
        } catch (Throwable ignored) {
            // Failures of the reflective call are ignored.
        }

    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {

        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // Reports the rejection to the context, then dispatches the task through
            // UnconfinedHolder so the work is still handed off.
            BackgroundKt.handleUndelivered(coroutineContext, StateFlowFactory.cancellationWithCause("The task was rejected", e));
            TaskDispatcher defaultLogLevel2 = AppConstants.defaultLogLevel;
            UnconfinedHolder.INSTANCE.dispatch(coroutineContext, runnable);

        }

    }

    @Override
    public final void close() {

        ExecutorService executorService = null;
        boolean z = this.executor instanceof ExecutorService;
        if (z) {
            executorService = (ExecutorService) this.executor;
        }

        if (executorService != null) {
            // Only an ExecutorService can be shut down; close does nothing for other executors.
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only when both wrap the very same executor object, consistent with the
        // identity-based hashCode.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final void scheduleResume(long timeMillis, ResumeContinuation continuation) {

        ScheduledExecutorService scheduledExecutorService = null;

        ScheduledFuture scheduledFuture = null;

        Executor theExecutor = this.executor;
        if (theExecutor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) theExecutor;
        }

        if (scheduledExecutorService != null) {
            // Builds the runnable to run after the delay from this dispatcher and the
            // continuation.
            DrawRunnable resumeAction = new DrawRunnable(12, this, continuation);
            CoroutineContext coroutineContext = continuation.context;
            try {
                scheduledFuture = scheduledExecutorService.schedule(resumeAction, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e2) {
                BackgroundKt.handleUndelivered(coroutineContext, StateFlowFactory.cancellationWithCause("The task was rejected", e2));
            }
        }

        if (scheduledFuture != null) {
            // Registers a handle around the scheduled future to run if the continuation is
            // cancelled.
            continuation.invokeOnCancellation(new DisposeHandle(scheduledFuture, 0));
        } else {
            // Reached when the executor cannot schedule or rejected the task; the default
            // scheduler then takes over the delay.
            DefaultExecutorHolder.INSTANCE.scheduleResume(timeMillis, continuation);
        }
    }

    @Override
    public final TimeoutDispatcher scheduleTimeout(long j, Runnable runnable, CoroutineContext coroutineContext) {

        ScheduledFuture scheduledFuture = null;
        ScheduledExecutorService scheduledExecutorService = null;
        boolean z = this.executor instanceof ScheduledExecutorService;
        if (!z) {
            scheduledExecutorService = null;
        } else {
            scheduledExecutorService = (ScheduledExecutorService) this.executor;
        }

        if (scheduledExecutorService != null) {

            try {

                scheduledFuture = scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);

            } catch (RejectedExecutionException e) {
                BackgroundKt.handleUndelivered(coroutineContext, StateFlowFactory.cancellationWithCause("The task was rejected", e));
            }
        }

        ScheduledFuture scheduledFuture2 = scheduledFuture;
        if (scheduledFuture2 != null) {
            return new FutureHandle(scheduledFuture2);
        }

        // Without a scheduled future, because the executor cannot schedule or rejected the task,
        // the shared default scheduler handles the timeout.
        return DefaultExecutorHolder.INSTANCE.scheduleTimeout(j, runnable, coroutineContext);
    }
}
