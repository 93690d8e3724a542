/*
 * Holds saved values for a suspended ConnectionMonitor.resume call across suspension.
 * invokeSuspend stores the incoming result, sets the highest bit of label, then calls the static
 * resume with the owner and this object.
 */
package unnamed;

public final class LcSuspendContinuation extends Continuation3 {
    public ConnectionMonitor savedMonitor;

    public Lock ownerHandle;

    public Object lastInput;
    public int label;


    public final ConnectionMonitor owner;

    public LcSuspendContinuation(ConnectionMonitor owner, Continuation3 completion) {
       super(completion);
       this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        this.label |= Integer.MIN_VALUE;
        return ConnectionMonitor.resume(this.owner,  this);
    }
}
