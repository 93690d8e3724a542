package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** The single-thread scheduled executor that a ScheduledWorker runs its work on. */
public final class ExecutorWrapper {
    public final ScheduledExecutorService executor;

    public ExecutorWrapper(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
