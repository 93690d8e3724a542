/*
 * Holds the resumption state for emit on the stored SuspendingEmitter, and invokeSuspend stores
 * the resumed value, sets bit 31 of label and calls emit again with a null value and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation14 extends Continuation3 {
    public SuspendingEmitter L$0;
    public Object result;
    public int label;
    public Object L$1;
    public final SuspendingEmitter this$0;

    public EmitContinuation14(SuspendingEmitter suspendingEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendingEmitter;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
