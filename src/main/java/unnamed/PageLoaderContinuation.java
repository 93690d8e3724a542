/*
 * Suspension state for the page loader's load. On resume it stores the result, sets label's sign
 * bit to mark the resume, and calls load again with this continuation.
 */
package unnamed;

public final class PageLoaderContinuation extends Continuation3 {
    public PageLoader L$0;
    public PageRequest L$1;
    public Object result;
    public int label;
    public final PageLoader this$0;

    public PageLoaderContinuation(PageLoader pageLoader, Continuation3 $completion) {
        super($completion);
        this.this$0 = pageLoader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
