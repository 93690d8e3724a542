/*
 * Continuation state for SubmissionSink.fetchItems. On resume it re-enters fetchItems with itself
 * and, unless that call suspends again, wraps the returned value in a Result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class ResultContinuation9 extends ContinuationImpl {
    public BandType state;
    public Object result;
    public int label;
    public final SubmissionSink sink;

    public ResultContinuation9(SubmissionSink submissionSink, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.sink = submissionSink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchItems = this.sink.fetchItems(null, null, this);
        // The suspension marker is passed back unwrapped so that the caller suspends too.
        if (fetchItems == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchItems;
        }
        return new Result<>(fetchItems);
    }
}
