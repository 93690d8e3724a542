/*
 * Wraps a single-thread scheduled executor, named through SdkThreadFactory, and records the future
 * of each task it accepts so cancelAll can cancel them together. Submissions, schedules and
 * invokeAll go to the delegate and their futures join one list under this object's lock;
 * invokeAny, shutdown and termination calls pass straight through untracked. close shuts the
 * delegate down and blocks until it terminates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TrackingScheduledExecutor implements ScheduledExecutorService, AutoCloseable {
    public final ScheduledExecutorService delegate;
    /**
     * Every future handed out, guarded by this object's monitor; entries are removed only by
     * cancelAll, so finished futures stay until then.
     */
    public final ArrayList<Future<?>> futures;

    public TrackingScheduledExecutor(String name) {
        ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor(new SdkThreadFactory(name));
        Objects.requireNonNull(executorService);
        this.delegate = executorService;
        this.futures = new ArrayList<>();
    }

    /**
     * track and trackScheduled both append under the same lock and differ only in parameter type.
     */
    public synchronized void track(Future<?> future) {
        this.futures.add(future);
    }

    public synchronized void trackScheduled(ScheduledFuture<?> future) {
        this.futures.add(future);
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void close() {
        ScheduledExecutorService executorService = this.delegate;
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = executorService.isTerminated();
        if (!terminated) {
            this.delegate.shutdown();
            boolean isInterrupted = false;
            // Waits in one-day slices until termination; the first interrupt escalates to
            // shutdownNow, later ones are ignored, and the loop still waits for the end.
            while (!terminated) {
                try {
                    terminated = this.delegate.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!isInterrupted) {
                        this.delegate.shutdownNow();
                        isInterrupted = true;
                    }
                }
            }
            if (isInterrupted) {
                // The swallowed interrupt is restored so the caller can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Cancels each tracked future with the given flag and empties the list; cancel has no effect
     * on futures already done.
     */
    public synchronized void cancelAll(boolean mayInterruptIfRunning) {
        Iterator<Future<?>> iter = this.futures.iterator();
        while (iter.hasNext()) {
            iter.next().cancel(mayInterruptIfRunning);
        }
        this.futures.clear();
    }

    @Override
    public void execute(Runnable command) {
        Objects.requireNonNull(command);
        // Runs through schedule with zero delay instead of the delegate's execute so a future
        // exists to track and cancel.
        ScheduledFuture<?> asyncExecution = this.delegate.schedule(command, 0, TimeUnit.MILLISECONDS);
        Objects.requireNonNull(asyncExecution);
        track(asyncExecution);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        Objects.requireNonNull(command);
        Objects.requireNonNull(unit);
        // The future is recorded before it is returned, so cancelAll sees it even if the caller
        // drops it.
        ScheduledFuture<?> af = this.delegate.schedule(command, delay, unit);
        Objects.requireNonNull(af);
        trackScheduled(af);
        return af;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        Objects.requireNonNull(command);
        Objects.requireNonNull(unit);
        // Periodic tasks keep rescheduling until cancelled or shut down; tracking lets cancelAll
        // stop them.
        ScheduledFuture<?> af = this.delegate.scheduleAtFixedRate(command, initialDelay, period, unit);
        Objects.requireNonNull(af);
        trackScheduled(af);

        return af;
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        Objects.requireNonNull(command);
        Objects.requireNonNull(unit);
        ScheduledFuture<?> af = this.delegate.scheduleWithFixedDelay(command, initialDelay, delay, unit);
        Objects.requireNonNull(af);
        trackScheduled(af);

        return af;
    }

    @Override
    public void shutdown() {
        // Neither shutdown nor shutdownNow clears the tracked list; only cancelAll does.
        this.delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        // Each submit follows one pattern: check the task, delegate, check the future, then record
        // it.
        Objects.requireNonNull(task);
        Future<T> async = this.delegate.submit(task);
        Objects.requireNonNull(async);
        track(async);
        return async;
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        Objects.requireNonNull(task);
        Future<T> async = this.delegate.submit(task, result);
        Objects.requireNonNull(async);
        track(async);
        return async;
    }

    @Override
    public Future<?> submit(Runnable task) {
        Objects.requireNonNull(task);
        Future<?> async = this.delegate.submit(task);
        Objects.requireNonNull(async);
        track(async);
        return async;
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        Objects.requireNonNull(tasks);
        Objects.requireNonNull(unit);
        // invokeAll blocks outside the lock and adds all returned futures in one locked step
        // afterwards, so other threads can track futures while it waits.
        List<Future<T>> futures = this.delegate.invokeAll(tasks, timeout, unit);
        Objects.requireNonNull(futures);
        synchronized(this) {
            this.futures.addAll(futures);
        }
        return futures;
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        Objects.requireNonNull(tasks);
        List<Future<T>> futures = this.delegate.invokeAll(tasks);
        Objects.requireNonNull(futures);
        synchronized(this) {
            this.futures.addAll(futures);
        }
        return futures;
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        // invokeAny futures are never exposed and are not tracked.
        return this.delegate.invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public <T> ScheduledFuture<T> schedule(Callable<T> callable, long delay, TimeUnit unit) {
        Objects.requireNonNull(callable);
        Objects.requireNonNull(unit);
        // Same tracking as the Runnable overload of schedule.
        ScheduledFuture<T> af = this.delegate.schedule(callable, delay, unit);
        Objects.requireNonNull(af);
        trackScheduled(af);

        return af;
    }
}
