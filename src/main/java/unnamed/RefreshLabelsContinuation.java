/*
 * Resumes LabelSyncViewModel.refreshLabels. invokeSuspend stores the resumed value in result, sets
 * the top bit of label, and calls refreshLabels again with this object as its continuation state.
 */
package unnamed;

public final class RefreshLabelsContinuation extends Continuation3 {
    public Object spilled;
    public Object result;
    public final LabelSyncViewModel owner;
    public int label;

    public RefreshLabelsContinuation(LabelSyncViewModel labelSyncViewModel, Continuation3 completion) {
        super(completion);
        this.owner = labelSyncViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LabelSyncViewModel.refreshLabels(this.owner, this);
    }
}
