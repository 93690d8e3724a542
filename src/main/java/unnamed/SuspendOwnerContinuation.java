/*
 * Holds resume state for MenuBoardViewModel.loadBoards: the last result and the state label.
 * Resuming calls loadBoards again with this continuation.
 */
package unnamed;

public final class SuspendOwnerContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final MenuBoardViewModel owner;

    public SuspendOwnerContinuation(MenuBoardViewModel owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of the label marks the call as a resumption, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadBoards(this);
    }
}
