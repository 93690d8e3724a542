/*
 * Adapts a Runnable to DelayedTask: the long goes to the superclass, run delegates to the task,
 * and toString appends the task to the superclass text.
 */
package unnamed;

public final class DelayedRunnable extends DelayedTask {

    public final Runnable task;

    public DelayedRunnable(Runnable runnable, long j) {
        super(j);
        this.task = runnable;
    }

    @Override
    public final void run() {
        task.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(this.task);

        return sb.toString();
    }
}
