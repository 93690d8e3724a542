/*
 * Continuation that lets FileReadOperation.execute resume after suspending.
 */
package unnamed;

public final class SuspendingContinuation4 extends Continuation3 {
    public Object result;
    public final FileReadOperation owner;
    public int label;
    public FileReadOperation firstStep;
    public FileBackedReader secondStep;
    public boolean started;

    public SuspendingContinuation4(FileReadOperation owner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, so execute continues its state
        // machine instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
