/*
 * A continuation for AuthRepository.logout. On resume it stores the outcome, sets the top bit of
 * stateFlags, and calls logout again with itself so the suspended call can continue.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation8 extends Continuation3 {
    public final AuthRepository owner;
    public Object result;
    public int stateFlags;

    public SuspendContinuation8(AuthRepository owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.stateFlags |= 0x80000000;
        return this.owner.logout(null, this);
    }
}
