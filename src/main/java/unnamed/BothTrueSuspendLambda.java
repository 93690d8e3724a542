/*
 * Combines two Boolean inputs in a three-argument suspend lambda and returns whether both are
 * true. When they are, it also marks owner.conditionsMet as true. invoke builds a fresh instance
 * carrying the two values and runs its body at once, and the body never suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BothTrueSuspendLambda extends SuspendLambdaBase implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;
    public final DisplayState owner;

    public BothTrueSuspendLambda(DisplayState owner, Continuation continuation2) {
        super(3, continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        boolean firstValue = (Boolean) object;
        boolean secondValue = (Boolean) object2;
        Continuation continuation2 = (Continuation) object3;
        // A new instance per call keeps separate invocations from sharing the first and second
        // fields.
        BothTrueSuspendLambda lambda = new BothTrueSuspendLambda(this.owner, continuation2);
        lambda.first = firstValue;
        lambda.second = secondValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        boolean first = this.first;
        boolean second = this.second;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        boolean bothTrue;
        if (first && second) {
            bothTrue = true;
        } else {
            bothTrue = false;
        }
        Boolean result = bothTrue;
        if (bothTrue) {
            // The flag is only ever set to true here; a false result leaves it as it was.
            this.owner.conditionsMet = true;
        }
        return result;
    }
}
