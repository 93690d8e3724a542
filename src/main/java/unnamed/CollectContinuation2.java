/*
 * Resumption state for FlowSource.collect. invokeSuspend saves the result, marks label with the
 * sign bit and re-calls collect, passing this continuation.
 */
package unnamed;

public final class CollectContinuation2 extends sk2 {
    public Object result;
    public int label;
    public final FlowSource flow;

    public CollectContinuation2(FlowSource flow, rk2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
