/*
 * Continuation that resumes a fetch on the content fetcher, stores the incoming result and wraps a
 * finished value in Result2.
 */
package unnamed;

public final class DataSourceContinuation extends Continuation3 {
    public Object result;
    public final ContentFetcher source;
    public int state;


    public DataSourceContinuation(final ContentFetcher source, final Continuation3 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final int state = this.state;
        this.result = result;
        this.state = (state | Integer.MIN_VALUE);
        final Object fetchByKey = source.fetchByKey(null, this);
        // A suspend marker is passed straight up so the caller suspends too; any other value means
        // the fetch has finished.
        if (fetchByKey == SuspendMarker.COROUTINE_SUSPENDED) {
            return fetchByKey;
        }
        return new Result2<>(fetchByKey);
    }
}
