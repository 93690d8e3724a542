/*
 * Continuation for the static LabelSyncViewModel.requestLabelInfo. When resumed, it stores the
 * result, sets the sign bit of label and calls requestLabelInfo again with the owner and itself,
 * returning what that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends Continuation3 {
    public MenuModel collector;
    public Object result;
    public int label;
    public final LabelSyncViewModel owner;

    public SuspendStateMachine(LabelSyncViewModel labelSyncViewModel, Continuation3 continuation) {
        super(continuation);
        this.owner = labelSyncViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LabelSyncViewModel.requestLabelInfo(this.owner, null, this);
    }
}
