/*
 * Continuation frame for IndexedLoader.load. invokeSuspend stores the resumed result, sets the
 * high bit of label to mark the frame as resumed, and calls load(0, this) again.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationHolder extends ContinuationImpl {
    public int label;
    public Object result;
    public final IndexedLoader loader;

    public ContinuationHolder(IndexedLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(0, this);
    }
}
