/*
 * Forwards each ExecutorService call to one ThreadPoolExecutor and adds an AutoCloseable close.
 * close uses the wrapper's own shutdown and shutdownNow, which also forward to that pool, and
 * blocks until the pool has terminated.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorServiceWrapper implements ExecutorService, AutoCloseable {
    public static volatile int poolCounter;
    public final ThreadPoolExecutor executor;

    public ExecutorServiceWrapper(ThreadPoolExecutor threadPoolExecutor) {
        this.executor = threadPoolExecutor;
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.awaitTermination(j, timeUnit);
    }

    @Override
    public final void close() {
        if ((Object) this != ForkJoinPool.commonPool()) {
            ThreadPoolExecutor threadPoolExecutor = this.executor;
            // An already terminated pool makes close return at once without calling shutdown.
            boolean zIsTerminated = threadPoolExecutor.isTerminated();
            boolean z = zIsTerminated;
            if (!zIsTerminated) {
                shutdown();
                // i stays 0 until the first InterruptedException and is 1 afterwards, so it
                // records whether an interrupt was swallowed.
                int i = 0;
                while (true) {
                    if (!z) {
                        try {
                            // Waits in one-day steps. A timed-out wait returns false and the loop
                            // simply waits again, so close does not return before every running
                            // and queued task has ended.
                            z = threadPoolExecutor.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException unused) {
                            // Only the first interrupt escalates to shutdownNow, which interrupts
                            // running tasks and discards queued ones; later interrupts just resume
                            // waiting.
                            if (i == 0) {
                                shutdownNow();
                                i = 1;
                            }
                        }
                    } else {
                        // Once terminated, the swallowed interrupt is restored on the current
                        // thread so that callers can still observe it.
                        if (i != 0) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.executor.invokeAll(collection);
    }

    @Override
    public final List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.invokeAll(collection, j, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.executor.invokeAny(collection);
    }

    @Override
    public final Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(collection, j, timeUnit);
    }

    @Override
    public final boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.executor.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.executor.shutdownNow();
    }

    @Override
    public final Future submit(Callable callable) {
        return this.executor.submit(callable);
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.executor.submit(runnable);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return this.executor.submit(runnable, obj);
    }
}
