/*
 * Suspension state for HistoryViewModel.save, with a pending record slot; on resume it stores the
 * result, sets state's sign bit to mark resumption, and calls save again with itself.
 */
package unnamed;

public final class SaveContinuation extends Continuation3 {
    public final HistoryViewModel owner;
    public Object result;
    public int state;
    public PendingRecord pending;

    public SaveContinuation(HistoryViewModel owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return HistoryViewModel.save(this.owner, null, this);
    }
}
