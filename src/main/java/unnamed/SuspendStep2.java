/*
 * Resumption object that saves the result, sets the sign bit of state and re-enters
 * DelegatingWrapper.dispatchByKind with a null first argument and itself. A suspend marker is
 * passed back unchanged; any other output is wrapped in Result2.
 */
package unnamed;

public final class SuspendStep2 extends Continuation3 {
    public Object result;
    public int state;
    public final DelegatingWrapper owner;

    public SuspendStep2(DelegatingWrapper wrapper, Continuation3 sk) {
        super(sk);
        this.owner = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object output = this.owner.dispatchByKind(null, this);
        if (output == SuspendSignal.COROUTINE_SUSPENDED) {
            return output;
        }
        return new Result2(output);
    }
}
