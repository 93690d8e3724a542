/*
 * Suspension state for the view model's startDownload. It keeps the request string, content info
 * and flag across suspensions, and on resume it stores the result, sets label's sign bit and calls
 * startDownload again.
 */
package unnamed;

public final class PagingRepositoryContinuation extends Continuation3 {
    public String L$0;
    public VodContentInfo L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final VodPlayerViewModel this$0;

    public PagingRepositoryContinuation(VodPlayerViewModel viewModel, Continuation3 $completion) {
        super($completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startDownload(null, false, this);
    }
}
