/*
 * Saved state for a suspended UseCase.execute call. Each resume re-enters execute with this
 * object, and a finished value is wrapped in Result2.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class ResultContinuation3 extends Continuation3 {
    public int label;
    public final UseCase useCase;
    public Object result;

    public ResultContinuation3(UseCase useCase, Continuation3 continuation3) {
        super(continuation3);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        Object a = this.useCase.execute(this);

        // The suspension marker passes through unwrapped. Any other value is returned as a
        // Result2.
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : new Result2<>(a);
    }
}
