/*
 * Continuation that resumes MenuBoardViewModel.handleClickEvent after a suspension, passing null
 * as the event.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RepositorySuspendContinuation extends Continuation3 {
    public SavedValue savedState;
    public Object result;
    public int label;
    public final MenuBoardViewModel owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits. Example: label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return MenuBoardViewModel.handleClickEvent(this.owner, null, this);
    }

    public RepositorySuspendContinuation(MenuBoardViewModel menuBoardViewModel, Continuation3 continuation3) {
        super(continuation3);
        this.owner = menuBoardViewModel;
    }
}
