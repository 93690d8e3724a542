package unnamed;

import kotlin.coroutines.Continuation;

/** The compiled code's name for Kotlin's SuspendLambda, re-declared so that Kotlin classes can extend it too (they override Kotlin's invokeSuspend(Result)); it is a Continuation, the compiled code's name for the continuation it hands on. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation<Object> {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return super.create(value, completion);
    }
}
