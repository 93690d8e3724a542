/*
 * Resume point for ContentFetcher.fetch. invokeSuspend saves the resumed value, sets the sign bit
 * of label and calls fetch again with this continuation. It returns the suspension marker
 * unchanged and wraps any other result in Result2.
 */
package unnamed;

public final class SuspendContinuation12 extends Continuation3 {
    public final ContentFetcher fetcher;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        final Object fetch = this.fetcher.fetch(this);
        if (fetch == CoroutineMarker.COROUTINE_SUSPENDED) {
            return fetch;
        }
        return new Result2<>(fetch);
    }

    public SuspendContinuation12(final ContentFetcher fetcher, final Continuation3 continuation3) {
        super(continuation3);
        this.fetcher = fetcher;
    }
}
