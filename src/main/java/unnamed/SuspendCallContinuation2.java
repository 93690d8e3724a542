/*
 * Continuation for ApiHolder.request. On resume it stores the result, sets the sign bit of label
 * and calls request again with this object, passing null for all nine other arguments.
 */
package unnamed;

public final class SuspendCallContinuation2 extends BaseContinuation {
    public Object invokeSuspend;
    public final ApiHolder this$0;
    public int label;

    public SuspendCallContinuation2(ApiHolder apiHolder, BaseContinuation completion) {
        super(completion);
        this.this$0 = apiHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.invokeSuspend = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.request(null, null, null, null, null, null, null, null, null, this);
    }
}
