/*
 * Coroutine state object for ResourceHolder.clearIfMatch. On resume it stores the result, sets the
 * sign bit of label to mark a resumption, and calls clearIfMatch again with a null first argument
 * and itself. The holder, key and timer fields are not set in this class.
 */
package unnamed;

public final class SuspendCallContinuation4 extends Continuation3 {
    public ResourceHolder spilledHolder;
    public ResourceKey spilledKey;
    public ResourceTimer timer;
    public Object result;
    public int label;
    public final ResourceHolder resourceHolder;

    public SuspendCallContinuation4(ResourceHolder resourceHolder, Continuation3 completion) {
        super(completion);
        this.resourceHolder = resourceHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.resourceHolder.clearIfMatch(null, this);
    }
}
