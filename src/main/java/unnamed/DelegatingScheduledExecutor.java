/*
 * Wraps a ScheduledExecutorService and forwards nearly every call to it unchanged. The exception
 * is schedule with a Callable, which logs the task, schedules it on the executor field inherited
 * from DelegatingBase and records the returned future in the inherited futures list under that
 * list's lock. close follows the ExecutorService close pattern: shut down, then wait until
 * terminated, cancelling running work if interrupted.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingScheduledExecutor extends DelegatingBase implements ScheduledExecutorService {
    /**
     * Held as the scheduled type so the forwarding methods can reach the scheduling calls; the
     * same object is also handed to DelegatingBase.
     */
    public final ScheduledExecutorService delegate;

    public DelegatingScheduledExecutor(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final void close() {
        // Closing does nothing when this instance is the common pool.
        if (this == ForkJoinPool.commonPool()) {
            return;
        }
        // An executor that has already terminated needs neither shutdown nor waiting.
        boolean terminated = isTerminated();
        if (terminated) {
            return;
        }
        // Orderly shutdown first: new tasks are refused, while queued and running tasks may still
        // finish.
        shutdown();
        boolean interrupted = false;
        // Waits in one-day slices; the loop ends only when awaitTermination returns true, so close
        // blocks for as long as tasks keep running.
        while (!terminated) {
            try {
                terminated = awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Only the first interrupt triggers shutdownNow to cancel running work; later
                // interrupts simply go back to waiting.
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        }
        // The loop swallowed the interrupt, so the thread's interrupt flag is set again for the
        // caller.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        // getClass acts as a null check: a null callable throws NullPointerException before
        // anything is logged or scheduled.
        callable.getClass();
        AppLogger.logDebug("submit callable: " + callable);
        // Scheduled callables go through the base executor and are tracked in its future list.
        ExecutorService executor = this.executor;
        // If the inherited executor cannot schedule, nothing is submitted and the caller gets
        // null.
        if (executor instanceof ScheduledExecutorService) {
            ScheduledFuture future = ((ScheduledExecutorService) executor).schedule(callable, delay, timeUnit);
            future.getClass();
            // The add happens under the list's own lock, so it cannot interleave with other code
            // that locks the same list.
            synchronized (this.futures) {
                this.futures.add(future);
            }
            return future;
        }
        return null;
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        return this.delegate.scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        return this.delegate.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return this.delegate.submit(runnable, result);
    }

    @Override
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        return this.delegate.schedule(runnable, delay, timeUnit);
    }
}
