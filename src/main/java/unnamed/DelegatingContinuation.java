/*
 * Continuation that, when resumed, stores the result and sets the sign bit of label. It then
 * re-enters wrapper.awaitAndReset with itself, so that call can pick up where it suspended.
 */
package unnamed;

public final class DelegatingContinuation extends Continuation3 {
    public int label;
    public Object result;
    public final DensityWrapper wrapper;

    public DelegatingContinuation(DensityWrapper densityWrapper, Continuation3 continuation) {
        super(continuation);
        this.wrapper = densityWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.awaitAndReset(this);
    }
}
