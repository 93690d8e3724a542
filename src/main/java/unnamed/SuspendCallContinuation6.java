/*
 * Continuation for BillingWebBridge.awaitResult: on resume it stores the value, sets label's sign
 * bit and calls awaitResult again with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class SuspendCallContinuation6 extends Continuation3 {
    public Object result;
    public int label;
    public final BillingWebBridge owner;

    public SuspendCallContinuation6(BillingWebBridge owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = owner.awaitResult(this);
        // The suspension marker passes back unchanged, and any other value is wrapped in Result2.
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return new Result2(obj2);
    }
}
