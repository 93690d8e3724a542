package unnamed;

import kotlin.coroutines.Continuation;

/** Base of the compiled suspend blocks that take their arity and completion. */
public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
