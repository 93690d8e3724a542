/*
 * Coroutine state object for a suspending step of FadeTransition. On resume it stores the result
 * and sets the sign bit of label, which marks the call as a resumption. It then re-enters
 * FadeTransition.runFirstStep with itself.
 */
package unnamed;

public final class ForwardingContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final FadeTransition transition;

    public ForwardingContinuation(FadeTransition transition, Continuation3 completion) {
        super(completion);
        this.transition = transition;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FadeTransition.runFirstStep(this.transition, this);
    }
}
