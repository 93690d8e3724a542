/*
 * Frame that SuspendSteps.run resumes through; its fields keep values across suspension points.
 * invokeSuspend stores the resumed result, sets the top bit of labelIndex and then calls run again
 * with this frame as the only non-null argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends Continuation3 {
    public ContinuationState(Continuation pair) {
        super(pair);
    }

    public PlaybackScope stateHolder;
    public ComposeHolderQ channel;
    public PointerSample resultHolder;
    public Object lastResult;
    public int labelIndex;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.labelIndex |= Integer.MIN_VALUE;
        return SuspendSteps.run(null, null, null, this);
    }
}
