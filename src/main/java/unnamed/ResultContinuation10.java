/*
 * Continuation that resumes TagFilterCollector.filterByTags: it keeps the incoming result, sets
 * the sign bit of label, and calls filterByTags again passing itself, with null as the first
 * argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation10 extends Continuation3 {
    public Object result;
    public int label;
    public final TagFilterCollector this$0;

    public ResultContinuation10(TagFilterCollector collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.filterByTags(null, this);
    }
}
