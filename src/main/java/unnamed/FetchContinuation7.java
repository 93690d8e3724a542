/*
 * Holds suspension state for Presenter.b. On resume it stores the result, sets the sign bit of
 * state and calls Presenter.b again with null arguments and itself, so that call continues where
 * it suspended.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
public final class FetchContinuation7 extends ContinuationImpl {
    public final Presenter owner;
    public Object result;
    public int state;
    public MutableStateFlow pending;

    public FetchContinuation7(final Presenter owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return Presenter.b(this.owner, null, null, this);
    }
}
