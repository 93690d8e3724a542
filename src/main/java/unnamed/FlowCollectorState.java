/*
 * Continuation frame for SharedStateSource.collect. The flow, collector, slot, job and state
 * fields keep the method's locals across suspensions. invokeSuspend marks the frame as resumed,
 * re-enters collect with itself, and always returns COROUTINE_SUSPENDED, whatever collect returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class FlowCollectorState extends ContinuationImpl {
    public SharedStateSource flow;
    public kotlinx.coroutines.flow.FlowCollector collector;
    public StateSlot slot;
    public Repository job;
    public Object state;
    public Object result;
    public int label;
    public final SharedStateSource owner;

    public FlowCollectorState(SharedStateSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.owner.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
