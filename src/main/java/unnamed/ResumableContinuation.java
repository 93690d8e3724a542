/*
 * Continuation that records the value it is resumed with and passes control back into its owner's
 * resume method.
 */
package unnamed;

// Holds the suspended state of ResumableSource.resume between resumptions.
public final class ResumableContinuation extends Continuation3 {
    public int label;
    public final ResumableSource owner;
    public Object result;
    public Event5 savedState;
    public ResumableSource savedOwner;
    public long savedOffset;

    public ResumableContinuation(ResumableSource owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit leaves the lower bits of label as they were; resume then gets null
        // and this continuation, with result already stored.
        this.label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
