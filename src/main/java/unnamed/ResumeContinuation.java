/*
 * Continuation for LabelSyncViewModel.fetchLabelsByKey. invokeSuspend stores the resumed value in
 * result and flags label. It then calls fetchLabelsByKey again with itself as continuation and a
 * null argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final LabelSyncViewModel viewModel;

    public ResumeContinuation(LabelSyncViewModel labelSyncViewModel, Continuation3 continuation) {
        super(continuation);
        this.viewModel = labelSyncViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return LabelSyncViewModel.fetchLabelsByKey(this.viewModel, null, this);
    }
}
