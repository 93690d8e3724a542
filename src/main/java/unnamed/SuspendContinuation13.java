/*
 * Resume frame for PlaybackCoordinator.run: it saves the result, sets label's top bit, and calls
 * run with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation13 extends Continuation3 {

    public CoroutineScope4 playerState;
    public Object result;

    public int label;

    public SuspendContinuation13(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return PlaybackCoordinator.run(null, this);
    }
}
