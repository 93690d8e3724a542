/*
 * Saved state for TaskOwner.process. On resume it stores the value, sets the label's high bit and
 * calls process again with itself and a null argument, returning whatever process returns.
 */
package unnamed;

public final class TaskOwnerContinuation extends Continuation3 {
    public TaskItem savedItem;
    public Object result;
    public int label;
    public final TaskOwner owner;

    public TaskOwnerContinuation(TaskOwner owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return TaskOwner.process(this.owner, null, this);
    }
}
