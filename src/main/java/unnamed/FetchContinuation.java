/*
 * Keeps the state of EpisodeListScreens.scrollToEpisode across suspension: a state holder, page
 * counters, result and label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends SuspendContinuation {
    public FetchState stateHolder;
    public int pageCount;
    public int pageIndex;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the next call as the resumption of this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return EpisodeListScreens.scrollToEpisode(null, 0, 0, this);
    }

    public FetchContinuation(Continuation continuation2) {
        super(continuation2);
    }
}
