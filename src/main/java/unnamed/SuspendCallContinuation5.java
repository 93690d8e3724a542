/*
 * Continuation used by MovieRepository.fetchDownloadInfo: invokeSuspend stores the incoming
 * result, sets the top bit of label, and calls fetchDownloadInfo again with a null first argument
 * and this continuation.
 */
package unnamed;

public final class SuspendCallContinuation5 extends Continuation3 {
    public MovieRepository delegate;
    public Object result;
    public int label;
    public final MovieRepository this$0;

    public SuspendCallContinuation5(MovieRepository repository, Continuation3 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDownloadInfo(null, this);
    }
}
