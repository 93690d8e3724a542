/*
 * Suspension state, with item and input slots, for MenuBoardViewModel.refreshItemLabel; on resume
 * it stores the result, sets state's sign bit to mark resumption, and re-enters that method with
 * itself.
 */
package unnamed;

public final class ResolveContinuation extends Continuation3 {
    public final MenuBoardViewModel owner;
    public BandLocation item;
    public Object input;
    public Object result;
    public int state;

    public ResolveContinuation(MenuBoardViewModel owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return MenuBoardViewModel.refreshItemLabel(this.owner, null, this);
    }
}
