/*
 * Resumes a suspended collect on its CollectingFlow: it stores the resumed result, sets the top
 * bit of label, and re-enters collect with a null collector and itself, returning whatever collect
 * returns, suspension marker included.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class TimedCollectContinuation extends Continuation3 {
    public ChannelCollector collector;
    public Object result;
    public int label;
    public final CollectingFlow flow;

    public TimedCollectContinuation(CollectingFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return flow.collect(null, this);
    }
}
