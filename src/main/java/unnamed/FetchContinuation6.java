/*
 * Continuation that, on resume, records the result, flags label with the sign bit and re-enters
 * source.invokeSafelyNoArgs. A COROUTINE_SUSPENDED answer is passed through untouched, and any
 * other value is wrapped in a Result2.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class FetchContinuation6 extends Continuation3 {
    public int label;
    public Object result;
    public final SafeInvoker source;

    public FetchContinuation6(SafeInvoker source, Continuation3 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object invokeSafelyNoArgs = this.source.invokeSafelyNoArgs(this);
        return invokeSafelyNoArgs == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeSafelyNoArgs : new Result2(invokeSafelyNoArgs);
    }
}
