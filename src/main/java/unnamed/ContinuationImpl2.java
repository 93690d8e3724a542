/*
 * Continuation that stores the resumed result, sets the label's top bit and calls the factory's
 * launchFlow again with itself. A suspension marker is returned as is; any other value is wrapped
 * in a new Result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class ContinuationImpl2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ControllerFactory factory;

    public ContinuationImpl2(ControllerFactory factory, ContinuationImpl completion) {
        this.factory = factory;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object value = this.factory.launchFlow(null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result<>(value);
    }
}
