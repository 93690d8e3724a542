/*
 * Resumption object that saves the result, sets the sign bit of state and re-enters
 * TaggedWrapper.requestRange(0, 0, this, null). A suspend marker is passed back unchanged; any
 * other output is wrapped in Result2.
 */
package unnamed;

public final class SuspendWrapper extends Continuation3 {
    public Object result;
    public int state;
    public final TaggedWrapper owner;

    public SuspendWrapper(TaggedWrapper owner, Continuation3 sk) {
        super(sk);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object output = this.owner.requestRange(0, 0, this, null);
        if (output == SuspendSignal.COROUTINE_SUSPENDED) {
            return output;
        }
        return new Result2(output);
    }
}
