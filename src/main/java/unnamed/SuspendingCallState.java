/*
 * Continuation object for a suspending invokeWithCallbacks call on owner: on resumption it stores
 * the result and re-enters that method with null arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class SuspendingCallState extends Continuation3 {
    public int label;
    public Object result;

    public Object input;
    public Function1 onResult;
    public Function1 transform;

    public Lock state;
    public String tag;

    public final FloatingWebViewNavigator owner;

    public SuspendingCallState(final FloatingWebViewNavigator owner, final Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label, following the Kotlin convention for marking a resumed
        // continuation.
        this.label |= Integer.MIN_VALUE;
        final Object outcome = owner.invokeWithCallbacks(null, null, null, this);
        // The suspended marker passes through unchanged; any other outcome is wrapped in Result2.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result2(outcome);
    }
}
