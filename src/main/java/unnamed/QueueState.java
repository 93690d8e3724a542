/*
 * Mutable holder of a done flag, the current cancelable task and one task queue, which sharedQueue
 * also points to.
 */
package unnamed;

public final class QueueState {
    public boolean isDone;
    public Cancelable current;
    public final TaskQueue queue = new TaskQueue();
    public final TaskQueue sharedQueue = queue;
}
