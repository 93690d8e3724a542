/*
 * Resumes AnalyticsRepository.load after a suspension and passes itself back as the continuation.
 * A suspension marker is returned unchanged, and any other value is wrapped in Result2.
 */
package unnamed;

public final class AnalyticsLoadContinuation extends Continuation3 {
    public Object result;
    public final AnalyticsRepository source;
    public int state;


    public AnalyticsLoadContinuation(final AnalyticsRepository source, final Continuation3 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final int state = this.state;
        this.result = result;
        // Sets the sign bit of state and keeps its lower bits before load runs again.
        this.state = (state | Integer.MIN_VALUE);
        final Object loaded = source.load(0, 0, this, null);
        if (loaded == SuspendMarker.COROUTINE_SUSPENDED) {
            return loaded;
        }
        return new Result2<>(loaded);
    }
}
