/*
 * Continuation for WorkCoordinator.process. invokeSuspend stores the result, sets the top bit of
 * label and calls process with itself. It returns whatever process returns, including a suspension
 * marker.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class SuspendingWork extends Continuation3 {
    public Object value;
    public int label;
    public Object state;
    public Object temp;
    public Mutex cursor;
    public Object result;
    public final WorkCoordinator owner;

    public SuspendingWork(WorkCoordinator broadcastExpired, Continuation3 continuation) {
        super(continuation);
        this.owner = broadcastExpired;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.process(this);
    }
}
