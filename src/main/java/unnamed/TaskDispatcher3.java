/*
 * Base dispatcher that keeps a use count in pendingCount and runs queued tasks one at a time from
 * a TaskQueue it creates on first enqueue. acquire and release change the count; when release
 * brings it to zero or below while closed is set, shutdown runs. Subclasses provide nextDelayNanos
 * and shutdown.
 */
package unnamed;

public abstract class TaskDispatcher3 extends CacheFactory {
    public long pendingCount;
    public boolean closed;
    public TaskQueue taskQueue;
    public static final int MODE_NONE;

    public abstract long nextDelayNanos();

    public abstract void shutdown();

    @Override
    public final CacheFactory limitedParallelism(int parallelism) {
        FileLocator.checkParallelism(1);
        return this;
    }

    // A flagged entry weighs 1 << 32, so both kinds share one counter.
    public final void release(boolean blocking) {
        pendingCount -= blocking ? 4294967296L : 1L;
        if (pendingCount <= 0 && closed) {
            shutdown();
        }
    }

    public final void enqueue(Task task) {
        TaskQueue queue = this.taskQueue;
        if (queue == null) {
            queue = new TaskQueue();
            this.taskQueue = queue;
        }
        queue.addLast(task);
    }

    public final void acquire(boolean blocking) {
        // Example: acquire(true) twice and acquire(false) once give 2 * 4294967296 + 1 =
        // 8589934593; a later release(false) leaves 8589934592, still above zero, so shutdown does
        // not run.
        pendingCount += blocking ? 4294967296L : 1L;
        if (!blocking) {
            closed = true;
        }
    }

    /**
     * Runs at most one task per call; false means no queue exists yet or the queue is empty.
     */
    public final boolean runNextTask() {
        TaskQueue queue = this.taskQueue;
        if (queue == null) {
            return false;
        }
        Task task = (Task) queue.removeFirstOrNull();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    static {
        int i = 0;
        MODE_NONE = i;
    }
}
