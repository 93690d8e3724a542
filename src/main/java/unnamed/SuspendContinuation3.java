/*
 * Continuation for StringSource.load. On resume it stores the result, sets the sign bit of label
 * and calls load again with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends BaseContinuation {
    public Object invokeSuspend;
    public int label;
    public final StringSource this$0;

    public SuspendContinuation3(StringSource source, BaseContinuation completion) {
        super(completion);
        this.this$0 = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.invokeSuspend = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
