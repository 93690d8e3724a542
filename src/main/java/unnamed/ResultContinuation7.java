/*
 * Resume frame for owner: it stores the result, sets label's top bit, then re-enters owner.resume
 * with itself.
 */
package unnamed;

public final class ResultContinuation7 extends Continuation3 {

    public Object result;

    public int label;

    public final ContinuationOwner owner;

    public ResultContinuation7(ContinuationOwner useCaseSizeEmitter, Continuation3 completion) {
        super(completion);
        owner = useCaseSizeEmitter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
