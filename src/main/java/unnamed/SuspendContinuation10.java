/*
 * Runs a suspend block on each resume. It stores the incoming result, ORs Integer.MIN_VALUE into
 * label, and calls the block with a null first argument and itself. The suspension marker is
 * returned unchanged, and any other return value is wrapped in Result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class SuspendContinuation10 extends ContinuationBase {
    public final SuspendBlock block;
    public Object result;
    public int label;

    public SuspendContinuation10(SuspendBlock function1, ContinuationBase continuation) {
        super(continuation);
        this.block = function1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object m;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        m = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object invoke = this.block.invoke(null, this);
        return invoke == m ? invoke : new Result(invoke);
    }
}
