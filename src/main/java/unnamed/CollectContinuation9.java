/*
 * Saved locals for resuming ComposeUiUtils.collectSafely after suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation9 extends Continuation3 {
    public Object result;
    public int label;
    public kotlinx.coroutines.flow.FlowCollector collector;
    public FlowSource source;
    public FlowHandle flowHandle;
    public boolean savedFlag;

    public CollectContinuation9(final Continuation Continuation) {
        super(Continuation);
    }

    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumption, so collectSafely restores the saved fields instead of
        // starting over; the null arguments are ignored then.
        this.label |= Integer.MIN_VALUE;
        return ComposeUiUtils.collectSafely(null, null, false, this);
    }
}
