/*
 * Holds locals for a suspended call to the owner's load across suspension. invokeSuspend stores
 * the incoming result, sets the highest bit of label, then calls load again with null and this
 * object and returns its outcome.
 */
package unnamed;

public final class FlowContinuation2 extends Continuation3 {
    public Object lastInput;
    public HomeBand second;
    public HomeBand first;
    public final ApiServiceHolder owner;
    public int label;

    public FlowContinuation2(ApiServiceHolder owner, Continuation3 completion) {

        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.load(null,  this);
        return outcome;
    }
}
