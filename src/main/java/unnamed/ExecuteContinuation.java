/*
 * Resumes a suspended ResultExecutor.execute call. It stores the resumed result, flags the label
 * and calls execute again, passing itself and null for the other arguments.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class ExecuteContinuation extends ContinuationImpl
{
    public int label;
    public final ResultExecutor owner;
    public Object result;
    
    public ExecuteContinuation(final ResultExecutor owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells execute that it is resuming with this existing continuation rather
        // than starting a new call.
        this.label |= Integer.MIN_VALUE;
        final Object value = this.owner.execute(null, null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        // Any value that did not suspend is wrapped in a Result before it is returned.
        return new Result(value);
    }
}
