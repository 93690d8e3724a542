/*
 * Stores the resumed value for a suspending RunnerOwner.run call, then calls run again, passing
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation5 extends Continuation3 {
    public final RunnerOwner owner;
    public int labelBits;
    public Object result;

    public SuspendContinuation5(RunnerOwner owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The highest bit of labelBits is set on each resume, before run is called again.
        this.labelBits |= Integer.MIN_VALUE;
        Object result = owner.run(this);
        return result;
    }
}
