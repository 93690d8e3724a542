/*
 * Continuation frame for SourceFlow.collect. On resumption it saves the result, sets the sign bit
 * of label to mark the frame as resumed, and calls collect again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation6 extends ContinuationImpl {
    public int label;
    public Object result;
    public final SourceFlow source;

    public CollectContinuation6(SourceFlow source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
