/*
 * Continuation for DelegatingWrapper.execute. On resume it stores the result, sets the sign bit of
 * label and calls execute again. It passes COROUTINE_SUSPENDED back unchanged and wraps any other
 * result in a ResultBox.
 */
package unnamed;

public final class SuspendInvokeContinuation extends BaseContinuation {
    public Object invokeSuspend;
    public final DelegatingWrapper this$0;
    public int label;

    public SuspendInvokeContinuation(DelegatingWrapper owner, BaseContinuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.invokeSuspend = obj;
        this.label |= Integer.MIN_VALUE;
        Object result = this.this$0.execute(this);
        if (result == SuspensionState.COROUTINE_SUSPENDED) {
            return result;
        }
        return new ResultBox<>(result);
    }
}
