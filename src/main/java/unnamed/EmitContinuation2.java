/*
 * Resumption state for MappingCollector.emit. invokeSuspend records the result, flags label's sign
 * bit and re-enters emit with this continuation.
 */
package unnamed;

public final class EmitContinuation2 extends sk2 {
    public Object result;
    public int label;
    public final MappingCollector flow;

    public EmitContinuation2(MappingCollector mappingCollector, rk2 completion) {
        super(completion);
        this.flow = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
