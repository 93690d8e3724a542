/*
 * Pairs a PendingTask with an int priority and orders by priority ascending, ignoring the task.
 */
package unnamed;

public final class PrioritizedTask2 implements Comparable {
    public final int priority;
    public final PendingTask task;

    public PrioritizedTask2(final int priority, final PendingTask task) {
        this.priority = priority;
        this.task = task;
    }

    @Override
    public final int compareTo(final Object o) {
        // Tasks with equal priority compare as 0.
        return Integer.compare(this.priority, ((PrioritizedTask2)o).priority);
    }
}
