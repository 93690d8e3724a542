/*
 * Holds the saved locals, result and resume label of the suspending ChangeCounter.execute call
 * between suspensions. On resumption, invokeSuspend records the result, flags the label and calls
 * execute again, passing itself as the continuation and null for every other argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends Continuation3 {
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public Object stateD;
    public Object result;
    public int label;
    public ValueStream flow;
    public DispatchContext dispatcher;

    public Deferred2 scope;
    public TimedValueOwner viewModel;

    public StateMachineContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return ChangeCounter.execute(null, null, null, null, null, this);

    }
}
