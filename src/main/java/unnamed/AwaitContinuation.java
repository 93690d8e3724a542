/*
 * Resumes a suspended CustomerIdResolver.await. invokeSuspend stores the incoming result and
 * re-enters await with this object, then returns the suspension marker unchanged or wraps a
 * finished value in Result2.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final CustomerIdResolver resolver;

    public AwaitContinuation(CustomerIdResolver resolver, Continuation3 completion) {
        super(completion);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering await and keeps the lower bits.
        this.label |= 0x80000000;
        Object value = this.resolver.await(this);
        if (value == SuspendMarker.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result2<>(value);
    }
}
