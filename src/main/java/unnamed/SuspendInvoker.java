/*
 * Continuation that, on resume, records the value, sets label's sign bit and calls
 * LayoutListenerHolder.fetchContent again with a null first argument and itself.
 */
package unnamed;

public final class SuspendInvoker extends Continuation3 {
    public Object result;
    public int label;
    public final LayoutListenerHolder owner;

    public SuspendInvoker(LayoutListenerHolder layoutListenerHolder, Continuation3 continuation) {
        super(continuation);
        this.owner = layoutListenerHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchContent(null, this);
    }
}
