/*
 * Continuation that resumes SportsWebViewModel.convertWebEvent with a null event and returns its
 * result unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class WebEventContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final SportsWebViewModel owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the lower state bits as they are.
        this.label |= Integer.MIN_VALUE;
        return this.owner.convertWebEvent(null, this);
    }

    public WebEventContinuation(SportsWebViewModel sportsWebViewModel, Continuation3 continuation3) {
        super(continuation3);
        this.owner = sportsWebViewModel;
    }
}
