/*
 * Creates threads named "WM.task-N" or "androidx.work-N", depending on the constructor flag. N
 * counts from 1 per factory, so the first thread of a task factory is WM.task-1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {

    public final boolean useTaskPrefix;
    public final AtomicInteger threadCount;

    public NamedThreadFactory2(boolean isTask) {
        useTaskPrefix = isTask;
        threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        runnable.getClass();

        String prefix = useTaskPrefix ? "WM.task-" : "androidx.work-";
        // incrementAndGet keeps the numbers unique when threads are created concurrently.
        String threadName = new StringBuilder(prefix)
                .append(threadCount.incrementAndGet())
                .toString();

        return new Thread(runnable, threadName);
    }
}
