/*
 * Scheduler task around a Runnable. run calls it directly, and toString shows the runnable's class
 * name, its hex address, the scheduled time and whether the task blocks.
 */
package unnamed;

public final class RunnableTask extends SchedulerTask {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long time, boolean blocking) {
        super(time, blocking);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        return "Task[" + this.runnable.getClass().getSimpleName() + '@' + ContentHelperExt.getHexAddress((Object) this.runnable) + ", " + this.time + ", " + (this.blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
