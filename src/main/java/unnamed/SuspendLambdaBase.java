package unnamed;

import kotlin.coroutines.Continuation;

/** Another name of the compiled code's SuspendLambda base (Kotlin's SuspendLambda with its arity). */
public abstract class SuspendLambdaBase extends SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
