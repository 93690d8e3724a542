/*
 * Thread factory that wraps each runnable in a DrawRunnable tied to this factory and runs it on a
 * new WorkerThread. Each thread is named from a fixed leading label, the prefix and a counter, so
 * prefix "disk" gives names ending in "-disk-thread-0", then "-disk-thread-1".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implementation for {@link ThreadFactory} that results in {@link WorkerThread}s being created.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadProvider delegate;
    public final String prefix;
    public final LockHandle priority;
    public final boolean daemon;
    /**
     * Atomic, so concurrent newThread calls still get distinct numbers.
     */
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(ThreadProvider delegate, String name, boolean daemon) {
        priority = LockHandle.DEFAULT;
        this.delegate = delegate;
        this.prefix = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        DrawRunnable task = new DrawRunnable(this, runnable, false, 8);
        // Throws NullPointerException when delegate is null.
        delegate.getClass();
        Thread result = new WorkerThread(task);
        result.setName("glide-" + prefix + "-thread-" + threadCount.getAndIncrement());
        return result;
    }
}
