/*
 * Saved state for HistoryFragment.collectHistory. On resume it stores the incoming value, flags
 * the label and calls collectHistory again with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class HistoryFragmentContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final HistoryFragment fragment;

    public HistoryFragmentContinuation(HistoryFragment historyFragment, Continuation3 continuation) {
        super(continuation);
        this.fragment = historyFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        HistoryFragment.collectHistory(this.fragment, this);
        // The result of collectHistory is dropped and COROUTINE_SUSPENDED is returned every time,
        // so the caller always treats this step as suspended.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
