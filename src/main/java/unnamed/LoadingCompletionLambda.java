/*
 * Combines a boolean and an int into one boolean that is true only when the flag is true and the
 * int is zero. invoke copies both into a fresh instance bound to the given continuation and runs
 * invokeSuspend at once, so the work completes without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class LoadingCompletionLambda extends SuspendLambdaBase implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean flag;
    public int value;

    public LoadingCompletionLambda(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = (Boolean) obj;
        int intValue = ((Number) obj2).intValue();
        Continuation continuation2 = (Continuation) obj3;
        // A new instance per call keeps flag and value from leaking between invocations.
        LoadingCompletionLambda sourceOperation6 = new LoadingCompletionLambda(3, continuation2);
        sourceOperation6.flag = booleanValue;
        sourceOperation6.value = intValue;
        return sourceOperation6.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.flag;
        int i = this.value;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspensionMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked by ResultChecks.throwOnFailure before the flag and value
        // are combined.
        ResultChecks.throwOnFailure(obj);
        // For example, (true, 0) gives true, while (true, 2) and (false, 0) give false.
        return Boolean.valueOf(z && i == 0);
    }
}
