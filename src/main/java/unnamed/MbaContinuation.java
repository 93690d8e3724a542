/*
 * Holds suspension state for LockedTaskRunner.runLocked: ten Object slots, a label, a Mutex slot
 * and the last resumed result, all public and mutable. invokeSuspend records the result, sets the
 * top bit of label and re-enters runLocked with this continuation, returning its value without
 * wrapping it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

public final class MbaContinuation extends Continuation3 {

    public Object spillJ;
    public Object spillK;
    public Object spillL;
    public Object spillM;
    public Object spillN;
    public Object spillO;
    public Object spillP;
    public Object spillQ;
    public Object spillR;
    public Object spillS;
    public int label;
    public Mutex savedJob;

    public final LockedTaskRunner owner;

    public Object result;

    public MbaContinuation(LockedTaskRunner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;

        return LockedTaskRunner.runLocked(owner, null, null, this);
    }
}
