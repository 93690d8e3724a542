/*
 * Continuation frame for BufferInfoFetcher.fetchBufferInfo: on resume it saves the result, sets
 * label's top bit, and calls fetchBufferInfo again with null arguments and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation4 extends Continuation3 {
    public Object result;
    public int label;
    public final BufferInfoFetcher owner;

    public ResultContinuation4(BufferInfoFetcher bufferInfoFetcher, Continuation3 continuation3) {
        super(continuation3);
        this.owner = bufferInfoFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchBufferInfo(null, null, this);
    }
}
