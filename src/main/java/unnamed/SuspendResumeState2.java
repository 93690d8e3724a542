/*
 * A continuation for owner.load. Besides the owner, it holds two ApiServiceHolder fields. It
 * stores the resumed result, sets the top bit of label, and calls load again with itself.
 */
package unnamed;

public final class SuspendResumeState2 extends Continuation3 {
    public ApiServiceHolder firstState;
    public ApiServiceHolder secondState;
    public Object result;
    public int label;
    public final ApiServiceHolder owner;

    public SuspendResumeState2(ApiServiceHolder apiServiceHolder, Continuation3 continuation3) {
        this.owner = apiServiceHolder;
        super(continuation3);
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
