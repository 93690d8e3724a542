/*
 * Continuation frame for SwitchingJobRunner.runJob. It keeps the block, the resume result and a
 * state label across suspension. On resume it re-enters runJob with a null first argument and
 * itself as the frame.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class FunctionContinuation extends BaseContinuation {

    public Function2 block;
    public final SwitchingJobRunner owner;

    public Object result;

    public int label;

    public FunctionContinuation(SwitchingJobRunner switchingJobRunner, BaseContinuation continuation) {
        super(continuation);
        this.owner = switchingJobRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume for runJob; this reports whatever runJob
        // produced.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runJob(null, this);
    }
}
