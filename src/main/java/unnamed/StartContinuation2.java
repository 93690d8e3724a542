/*
 * Resumes StartableTask.start after it has suspended. It stores the resumed result, sets the sign
 * bit of label to mark the resumption, then calls start again with this continuation and returns
 * whatever start returns.
 */
package unnamed;

public final class StartContinuation2 extends ContinuationImpl
{
    public int label;
    public final StartableTask task;
    public Object result;
    
    public StartContinuation2(final StartableTask task, final ContinuationImpl continuation) {
        super(continuation);
        this.task = task;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StartableTask.start(this.task, this);
    }
}
