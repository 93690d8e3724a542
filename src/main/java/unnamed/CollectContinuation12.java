/*
 * A continuation that stores the resumed result, sets the top bit of label, and calls flow.collect
 * again with a null collector and itself.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public final class CollectContinuation12 extends Continuation3 {
    public final Flow flow;
    public Object result;
    public int label;

    public CollectContinuation12(Flow flow3, Continuation completion) {
        super(completion);
        this.flow = flow3;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
