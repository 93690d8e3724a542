/*
 * Continuation for SafeRequestRunner.run: it saves the resumed result, marks label and calls run
 * again with itself as the continuation.
 */
package unnamed;

public final class InvokeSuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SafeRequestRunner owner;

    public InvokeSuspendContinuation(SafeRequestRunner safeRequestRunner, ContinuationBase continuation) {
        super(continuation);
        this.owner = safeRequestRunner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object res = this.owner.run(0L, null, this);
        // COROUTINE_SUSPENDED passes through unboxed; any other value is wrapped in a ResultBox.
        return res == CoroutineState.COROUTINE_SUSPENDED ? res : new ResultBox<>(res);
    }
}
