/*
 * Resume state for the suspending DataLoader.load: invokeSuspend stores the incoming result, sets
 * the top bit of label, and calls load again with this object.
 */
package unnamed;

public final class SuspendContinuation16 extends Continuation3 {
    public Object L$0;
    public final DataLoader this$0;
    public Object result;
    public int label;

    public SuspendContinuation16(DataLoader loader, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = loader;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DataLoader.load(this.this$0, null, this);
    }
}
