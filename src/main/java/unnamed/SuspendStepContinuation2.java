/*
 * Resumption frame for ComposableSection.runStep: it keeps the incoming result, sets the sign bit
 * of label on resume and calls runStep with null, 0 and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStepContinuation2 extends Continuation3 {
    public AndroidXAnimatable android;
    public int index;
    public Object result;
    public int label;

    public SuspendStepContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ComposableSection.runStep(null, 0, this);
    }
}
