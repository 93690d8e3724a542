/*
 * Resume state for HistoryFragment.collectStateE. On resume it records the result, marks label as
 * a resumption and restarts collection. It then always reports suspension, whatever collectStateE
 * did.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class HistoryCollectContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final HistoryFragment owner;

    public HistoryCollectContinuation(HistoryFragment historyFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = historyFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        HistoryFragment.collectStateE(this.owner, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
