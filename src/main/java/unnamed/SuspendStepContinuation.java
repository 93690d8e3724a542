/*
 * Continuation for StepHandler.handle. On resume it stores the result, sets the sign bit of label
 * and calls handle again with null and itself; it does not touch savedObject, savedValue or
 * savedGuard.
 */
package unnamed;

public final class SuspendStepContinuation extends BaseContinuation {
    public Object savedObject;
    public StepValue savedValue;
    public StepGuard savedGuard;
    public Object invokeSuspend;
    public int label;
    public final StepHandler this$0;

    public SuspendStepContinuation(StepHandler handler, BaseContinuation completion) {
        super(completion);
        this.this$0 = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.invokeSuspend = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
