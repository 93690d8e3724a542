/*
 * Continuation for a suspend call on AnalyticsLogger. invokeSuspend stores the resumed result,
 * sets the top bit of label and calls invokeWithArgs again with this object.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.Serializable;

public final class SuspendingCall extends Continuation3 {
    public Object result;
    public int label;
    public AnalyticsLogger state;
    public final AnalyticsLogger owner;

    public SuspendingCall(AnalyticsLogger broadcastExpired, Continuation3 continuation) {
        super(continuation);
        this.owner = broadcastExpired;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label follows the Kotlin convention that marks a resumption, so
        // the called function reuses this continuation.
        this.label |= 0x80000000;
        Serializable outcome = this.owner.invokeWithArgs(null, null, this);
        // A suspended marker passes through, and any other outcome is wrapped in Result2.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result2<>(outcome);
    }
}
