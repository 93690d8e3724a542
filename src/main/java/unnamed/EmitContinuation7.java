/*
 * Continuation frame for MappingCollector.emit: on resume it stores the result, sets the top bit
 * of label, and calls emit again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation7 extends Continuation3 {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation7(MappingCollector mappingCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
