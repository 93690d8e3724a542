/*
 * A coroutine continuation for getPausedAd: invokeSuspend stores the resumed result, sets the top
 * bit of label, and re-enters getPausedAd with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PausedAdContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final CommunityApiHolder owner;

    public PausedAdContinuation(CommunityApiHolder communityApiHolder, Continuation continuation) {
        super(continuation);
        this.owner = communityApiHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPausedAd(null, this);
    }
}
