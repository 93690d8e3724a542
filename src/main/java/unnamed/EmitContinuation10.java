/*
 * Continuation for IndexedEmitter.emit. It stores the resume value, sets the top bit of label and
 * calls emit again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation10 extends Continuation3 {
    public Object result;
    public int label;
    public final IndexedEmitter collector;

    public EmitContinuation10(IndexedEmitter indexedEmitter, Continuation continuation2) {
        super(continuation2);
        this.collector = indexedEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
