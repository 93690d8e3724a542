/*
 * Continuation state for SpacerComposables.awaitMainResult. On resume it stores the result, sets
 * the sign bit of label, and re-enters that function with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation2 extends ContinuationImpl {
    public PlaybackScope source;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SpacerComposables.awaitMainResult(null, this);
    }

    public AwaitContinuation2(Continuation continuation2) {
        super(continuation2);
    }
}
