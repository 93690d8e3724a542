/*
 * Continuation for JsonStore.postRating. When resumed, it stores the result, sets the sign bit of
 * label and calls postRating again with itself, returning whatever that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RatingContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final JsonStore api;

    public RatingContinuation(JsonStore api, Continuation byOccurrenceComparator) {
        super(byOccurrenceComparator);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return api.postRating(null, null, this);
    }
}
